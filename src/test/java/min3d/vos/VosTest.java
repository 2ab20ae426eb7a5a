/*
 * Runs plain JUnit checks of min3d value objects. It checks the defaults of Vertex3d and
 * TextureVo, and checks that AbstractDirtyManaged's flag notifies its parent on set and clears
 * again.
 */
package min3d.vos;

import static org.junit.Assert.*;

import javax.microedition.khronos.opengles.GL10;

import min3d.interfaces.IDirtyParent;

import org.junit.Test;

public class VosTest
{
	@Test
	public void newValueObjectsHoldTheirDefaults()
	{
		Vertex3d vertex = new Vertex3d();
		assertNotNull(vertex.position);
		assertNull(vertex.normal);
		TextureVo texture = new TextureVo("skin");
		assertTrue(texture.repeatU && texture.repeatV);
		assertEquals(1, texture.textureEnvs.size());
		assertEquals(GL10.GL_MODULATE, texture.textureEnvs.get(0).param);
	}

	@Test
	public void dirtyFlagTellsParentAndClears()
	{
		final int[] told = new int[1];
		AbstractDirtyManaged managed = new AbstractDirtyManaged(new IDirtyParent() {
			public void onDirty() { told[0]++; }
		}) {};
		managed.setDirtyFlag();
		assertTrue(managed.isDirty());
		assertEquals(1, told[0]);
		managed.clearDirtyFlag();
		assertFalse(managed.isDirty());
		// A null parent is allowed; setting the flag must not throw.
		new AbstractDirtyManaged(null) {}.setDirtyFlag();
	}
}
