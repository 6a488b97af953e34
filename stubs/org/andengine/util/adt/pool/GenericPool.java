// Stand-in for AndEngine's GenericPool: hands out recycled items before allocating new ones.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
	private final ArrayList<T> mAvailableItems = new ArrayList<T>();
	private int mUnrecycledItemCount;

	protected abstract T onAllocatePoolItem();

	public synchronized T obtainPoolItem() {
		mUnrecycledItemCount++;
		return mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.remove(mAvailableItems.size() - 1);
	}

	public synchronized void recyclePoolItem(T pItem) {
		if (pItem == null) throw new IllegalArgumentException("Cannot recycle null item!");
		mUnrecycledItemCount--;
		mAvailableItems.add(pItem);
	}

	public synchronized int getAvailableItemCount() {
		return mAvailableItems.size();
	}

	public synchronized int getUnrecycledItemCount() {
		return mUnrecycledItemCount;
	}
}
