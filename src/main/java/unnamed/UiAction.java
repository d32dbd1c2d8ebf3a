package unnamed;

/**
 * BackupAndMapsHandler's roles beside the Rx ones: the backup size steps, the Shubert map marker
 * click and an Rx completion action.
 */
public interface UiAction extends Action, MapController.MarkerClickListener {
    void fillBackupItems(EmitterSource.Emitter emitter);

    boolean updateShubertLocations(TitleResult result);

    @Override
    default boolean onMarkerClick(TitleResult marker) {
        return updateShubertLocations(marker);
    }
}
