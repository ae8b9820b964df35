/*
 * Growable list of primitive floats backed by a float array, so elements are not boxed until read
 * through the Object-based List methods. Only the first size slots of elements are live, and the
 * rest is spare capacity. Mutators call ensureMutable from BaseList first, and structural changes
 * bump modCount. The float-specific methods do the work, while the boxed overrides unbox and
 * delegate to them.
 */
package com.galvimex.textmessages;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends BaseList
        implements RandomAccessList, RandomAccess, RandomAccessMarker {

    /**
     * Zero-length list built with mutable=false and shared by everyone who uses it.
     */
    public static final FloatArrayList EMPTY = new FloatArrayList(new float[0], 0, false);

    /**
     * Capacity is elements.length, which is always at least size. Slots from size onward may still
     * hold old values.
     */
    public float[] elements;
    public int size;

    public FloatArrayList(float[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    public float getFloat(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public CopyableList copyWithCapacity(int minCapacity) {
        // Rejecting a capacity below size guarantees Arrays.copyOf never truncates live elements.
        // For example, size 3 with minCapacity 8 yields a mutable copy of length 8 with 3 live
        // elements.
        if (minCapacity < size) {
            throw new IllegalArgumentException();
        }
        return new FloatArrayList(Arrays.copyOf(elements, minCapacity), size, true);
    }

    public void addFloat(float value) {
        ensureMutable();
        if (size == elements.length) {
            // Grows by half plus one, so capacity 0 becomes 1, 4 becomes 7 and 10 becomes 16. The
            // +1 ensures an empty array can grow.
            float[] newArray = new float[((size * 3) / 2) + 1];
            System.arraycopy(elements, 0, newArray, 0, size);
            elements = newArray;
        }
        elements[size++] = value;
    }

    @Override
    public boolean add(Object element) {
        // Unboxing throws NullPointerException for null and ClassCastException for a non-Float.
        addFloat((Float) element);
        return true;
    }

    public void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(
                    StringBuilders.of(index, "Index:", ", Size:").append(size).toString());
        }
    }

    @Override
    public Object get(int index) {
        return getFloat(index);
    }

    @Override
    public void add(int index, Object element) {
        float value = (Float) element;
        ensureMutable();
        // Unlike checkIndex, index == size is allowed here and appends at the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(
                    StringBuilders.of(index, "Index:", ", Size:").append(size).toString());
        }

        // With spare room the tail shifts right in place. Otherwise one pass copies prefix and
        // tail into the grown array, leaving a gap at index. For example, with size 3 and capacity
        // 3, inserting at 1 gives capacity 5 and moves old slots 1 and 2 to 2 and 3.
        if (size < elements.length) {
            System.arraycopy(elements, index, elements, index + 1, size - index);
        } else {
            float[] newArray = new float[((size * 3) / 2) + 1];
            System.arraycopy(elements, 0, newArray, 0, index);
            System.arraycopy(elements, index, newArray, index + 1, size - index);
            elements = newArray;
        }

        elements[index] = value;
        size++;
        modCount++;
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public int size() {
        return size;
    }

    public float setFloat(int index, float element) {
        // Replacing a value is not a structural change, so modCount is left alone.
        ensureMutable();
        checkIndex(index);
        float previousValue = elements[index];
        elements[index] = element;
        return previousValue;
    }

    @Override
    public Object set(int index, Object element) {
        return setFloat(index, (Float) element);
    }

    @Override
    public boolean addAll(Collection c) {
        ensureMutable();
        // Only another FloatArrayList takes the bulk array-copy path, and any other collection
        // goes through BaseList element by element.
        if (!(c instanceof FloatArrayList)) {
            return super.addAll(c);
        }

        FloatArrayList list = (FloatArrayList) c;
        if (list.size == 0) {
            // Adding an empty list reports no change and leaves modCount untouched.
            return false;
        }

        // Guards size + list.size against int overflow before it is computed.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        // Grows to exactly the needed length instead of using the 1.5x rule in addFloat.
        if (newSize > elements.length) {
            elements = Arrays.copyOf(elements, newSize);
        }

        System.arraycopy(list.elements, 0, elements, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatArrayList)) {
            return super.equals(o);
        }
        FloatArrayList other = (FloatArrayList) o;
        if (size != other.size) {
            return false;
        }

        float[] thisArray = elements;
        float[] otherArray = other.elements;
        for (int i = 0; i < size; i++) {
            // Comparing bit patterns makes NaN equal NaN and keeps 0.0f distinct from -0.0f. Only
            // the live slots are compared, so spare capacity is ignored.
            if (Float.floatToIntBits(thisArray[i]) != Float.floatToIntBits(otherArray[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the List.hashCode formula with floatToIntBits, which is what Float.hashCode
        // returns, so the hash matches an equal list of boxed Floats.
        int hash = 1;
        float[] array = elements;
        for (int i = 0; i < size; i++) {
            hash *= 31;
            hash += Float.floatToIntBits(array[i]);
        }
        return hash;
    }

    @Override
    public int indexOf(Object element) {
        // Null and non-Float arguments are never found, so contains also returns false for them.
        if (!(element instanceof Float)) {
            return -1;
        }
        float value = ((Float) element).floatValue();
        int len = size;
        for (int i = 0; i < len; i++) {
            // Primitive == means NaN is never found and 0.0f matches -0.0f, which differs from
            // equals.
            if (elements[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        float value = elements[index];
        // Removing the last element needs no shift. Otherwise the tail moves left by one, and the
        // vacated slot at the old end keeps its stale value.
        if (index < size - 1) {
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // Only the order of the bounds is checked here. For example, with size 5, removing [1,3)
        // copies slots 3 and 4 onto 1 and 2 and leaves size 3.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }
}
