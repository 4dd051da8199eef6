// Stand-in for androidx.lifecycle.LiveData: a value, and the value posted to it that waits for delivery.
package androidx.lifecycle;

public class LiveData {

    public static final Object NOT_SET = new Object();

    public final Object mDataLock = new Object();
    public Object mPendingData = NOT_SET;
    private Object mData = NOT_SET;

    public void setValue(Object value) {
        mData = value;
    }

    public Object getValue() {
        return mData == NOT_SET ? null : mData;
    }
}
