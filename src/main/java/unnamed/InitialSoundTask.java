package unnamed;

/** The first cue of the recorded-clip guide (Russian clips): the distance from the start fix. */
public final class InitialSoundTask implements Runnable {
    public final SoundNavigator navigator;

    public InitialSoundTask(SoundNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        SoundNavigator n = navigator;
        if (n.enabled && SoundQueue.isReady(SoundQueue.players)) {
            n.speakDirections(null, n.lastLocation, n.destination, (int) n.lastLocation.distanceTo(n.destination));
        }
    }
}
