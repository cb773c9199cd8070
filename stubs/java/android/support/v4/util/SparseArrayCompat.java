// Stand-in for support-v4's SparseArrayCompat (for material-calendarview 1.4.3): hands on to androidx.collection's.
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
