/*
 * Describes a texture by id with repeat and offset settings. Both constructors default to
 * repeating in U and V with zero offset. The one-argument form creates a list holding one default
 * TexEnvxVo, while the other keeps the list reference it is given.
 */
package min3d.vos;

import java.util.ArrayList;

public class TextureVo 
{
	public String textureId;
	public ArrayList<TexEnvxVo> textureEnvs;
	
	
	public boolean repeatU;
	public boolean repeatV;
	public float offsetU;
	public float offsetV;
	
	
	public TextureVo(String textureId)
	{
		repeatU = true;
		repeatV = true;
		offsetU = 0;
		offsetV = 0;
		this.textureId = textureId;
		textureEnvs = new ArrayList<TexEnvxVo>();
		textureEnvs.add(new TexEnvxVo());
	}
	
	public TextureVo(String textureId, ArrayList<TexEnvxVo> textureEnvVo)
	{
		repeatU = true;
		repeatV = true;
		offsetU = 0;
		offsetV = 0;
		this.textureId = textureId;
		this.textureEnvs = textureEnvVo;
	}
}
