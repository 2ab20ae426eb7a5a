/*
 * Contract for an object whose dirty flag is set, read and cleared.
 */
package min3d.interfaces;

public interface IDirtyManaged
{
	public boolean isDirty();
	public void setDirtyFlag();
	public void clearDirtyFlag();
}
