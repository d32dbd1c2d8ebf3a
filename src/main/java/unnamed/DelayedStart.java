package unnamed;

/** The first cue of the recorded-clip guide (English clips): the distance from the start fix. */
public final class DelayedStart implements Runnable {
    public final VoiceNavigator navigator;

    public DelayedStart(VoiceNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        VoiceNavigator n = navigator;
        if (n.enabled && SoundQueue.isReady(SoundQueue.players)) {
            n.announceDirections(null, n.previousLocation, n.endLocation, (int) n.previousLocation.distanceTo(n.endLocation));
        }
    }
}
