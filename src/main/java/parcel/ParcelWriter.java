/*
 * Writes keyed entries into a Parcel, each starting with a size int that beginEntry fills in once
 * the next entry begins, and finds entries with seekKey by hopping size by size from position
 * toward end. offsets holds each key's entry start; fork opens a nested writer at the parcel's
 * current position sharing the three maps.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import h.e;

public final class ParcelWriter extends ParcelWriterBase
{
	public final Parcel parcel;
	public final int start;
	public final int end;
	
	public int position;
	public final String indent;
	
	public final SparseIntArray offsets = new SparseIntArray();
	
	public int currentKey = -1;
	public int peekKey = -1;
	
	public ParcelWriter(Parcel parcel)
	{
		this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new e(0), new e(0), new e(0));
	}
	
	public ParcelWriter(Parcel parcel, int start, int end, String indent, e firstMap, e secondMap, e thirdMap)
	{
		super(firstMap, secondMap, thirdMap);
		
		this.parcel = parcel;
		this.start = start;
		this.end = end;
		this.position = start;
		this.indent = indent;
	}
	
	@Override
	public ParcelWriter fork()
	{
		// The nested writer is bounded by this writer's position, or by end when nothing has been
		// read yet.
		return new ParcelWriter(parcel, parcel.dataPosition(), position == start ? end : position, indent + "  ", firstMap, secondMap, thirdMap);
	}
	
	@Override
	public boolean seekKey(int key)
	{
		while (position < end)
		{
			if (peekKey == key)
				return true;
			
			// Keys are ordered by their decimal text; stop once past the wanted one
			if (String.valueOf(peekKey).compareTo(String.valueOf(key)) > 0)
				return false;
			
			parcel.setDataPosition(position);
			int size = parcel.readInt();
			peekKey = parcel.readInt();
			position += size;
		}
		
		return peekKey == key;
	}
	
	@Override
	public void beginEntry(int key)
	{
		// Each entry starts with its size, filled in once the next entry begins, then its key
		if (currentKey >= 0)
		{
			int entryStart = offsets.get(currentKey);
			int pos = parcel.dataPosition();
			parcel.setDataPosition(entryStart);
			// The size spans from the entry's own size slot to the current position, so an entry
			// begun at 100 with the parcel now at 124 gets 24.
			parcel.writeInt(pos - entryStart);
			parcel.setDataPosition(pos);
		}
		
		currentKey = key;
		
		offsets.put(key, parcel.dataPosition());
		
		parcel.writeInt(0);
		parcel.writeInt(key);
	}
}
