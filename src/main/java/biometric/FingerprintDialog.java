package biometric;

import android.app.Fragment;
import android.content.Context;

/** The fingerprint prompt, with the state it shows. */
public class FingerprintDialog extends Fragment {

    public final ViewModel viewModel = new ViewModel();

    // Null while the dialog is not attached.
    public Context getHostContext() {
        return getContext();
    }

    public static final class ViewModel {

        public int dialogState;
        public CharSequence helpText;

        public void setDialogState(int state) {
            dialogState = state;
        }

        public void setHelpText(CharSequence text) {
            helpText = text;
        }
    }
}
