package parcel;

import h.e;

/**
 * A writer of keyed entries; the three maps are shared with the writers it forks.
 */
public abstract class ParcelWriterBase
{
	public final e firstMap;
	public final e secondMap;
	public final e thirdMap;
	
	public ParcelWriterBase(e firstMap, e secondMap, e thirdMap)
	{
		this.firstMap = firstMap;
		this.secondMap = secondMap;
		this.thirdMap = thirdMap;
	}
	
	/**
	 * Returns a writer for nested entries that shares this writer's three maps.
	 */
	public abstract ParcelWriterBase fork();
	
	public abstract boolean seekKey(int key);
	
	public abstract void beginEntry(int key);
}
