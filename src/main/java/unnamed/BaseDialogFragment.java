package unnamed;

/** The app's dialog fragment with its own dialog (DonateDialogFragment). */
public class BaseDialogFragment extends BaseFragment {
}
