// Stand-in for androidx.appcompat.widget.SearchView: its text field, which asks for the soft input.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {

    public static class SearchAutoComplete extends AutoCompleteTextView {

        public boolean mHasPendingShowSoftInputRequest;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
