/*
 * Base for value objects that track a dirty flag. setDirtyFlag marks the object and notifies the
 * parent, if set, through onDirty; clearDirtyFlag resets only the local flag and sends no notice.
 */
package min3d.vos;

import min3d.interfaces.IDirtyManaged;
import min3d.interfaces.IDirtyParent;

public abstract class AbstractDirtyManaged implements IDirtyManaged
{
	protected IDirtyParent _parent;
	protected boolean _dirty;
	
	public AbstractDirtyManaged(IDirtyParent parent)
	{
		_parent = parent;
	}
	
	@Override
	public boolean isDirty() 
	{
		return _dirty;
	}

	@Override
	public void setDirtyFlag() 
	{
		_dirty = true;
		if(_parent != null)
		{
			_parent.onDirty();
		}
	}

	@Override
	public void clearDirtyFlag() {
		_dirty = false;
	}
}
