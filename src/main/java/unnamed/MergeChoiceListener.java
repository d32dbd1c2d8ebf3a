package unnamed;

/** The same upload choice when the device also shares points with Drive (UploadChoiceListener). */
public final class MergeChoiceListener extends UploadChoiceListener {
    public MergeChoiceListener(DriveSyncDialogFragment fragment, ItemLists items, TrackSetting setting, int kind) {
        super(fragment, items, setting, kind);
    }
}
