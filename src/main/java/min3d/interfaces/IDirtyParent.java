/*
 * Called by a dirty-managed child when its flag gets set.
 */
package min3d.interfaces;

public interface IDirtyParent
{
	public void onDirty();
}
