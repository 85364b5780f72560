/*
 * Fixed-capacity LIFO stack of weak references: put pushes and get pops the latest entry, which
 * comes back null if it has been collected. curPointer is the top index, with -1 meaning empty;
 * get and put are synchronized, while clearPool and size are not.
 */
package com.renmeza.youdu.publish;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

public final class SimpleWeakObjectPool<T> {
    private WeakReference<T>[] objsPool;
    private int size;
    private int curPointer = -1;

    public SimpleWeakObjectPool(int poolSize) {
        this.size = poolSize;
        objsPool = (WeakReference<T>[]) Array.newInstance(
                WeakReference.class, poolSize);

    }

    public SimpleWeakObjectPool() {
        this(5);
    }

    public synchronized T get() {
        if (curPointer == -1 || curPointer > objsPool.length) {
            return null;
        }
        // A collected referent still uses up its slot, and get then returns null.
        T obj = objsPool[curPointer].get();
        objsPool[curPointer] = null;
        curPointer = curPointer - 1;
        return obj;
    }

    public synchronized boolean put(T obj) {
        // Full when the top is the last index. Example: the default size of 5 accepts five puts,
        // at pointers 0 to 4, and a sixth returns false.
        if (curPointer != -1 && curPointer >= objsPool.length - 1) {
            return false;
        }
        objsPool[++curPointer] = new WeakReference<T>(obj);
        return true;
    }

    public void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            // slots above the current pointer were never filled
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    public int size() {
        // Returns the capacity, not the number of entries held.
        return objsPool == null ? 0 : objsPool.length;
    }
}
