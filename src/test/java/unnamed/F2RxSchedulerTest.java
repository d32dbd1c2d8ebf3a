package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bundled RxJava pieces: work on the io scheduler, results on the main looper, disposal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class F2RxSchedulerTest {
    final Thread main = Looper.getMainLooper().getThread();

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void createdSourceRunsOnIoAndDeliversOnMainLooper() throws Exception {
        List<String> got = new ArrayList<>();
        Thread[] worker = new Thread[1];
        ObservableCreate<String> source = new ObservableCreate<String>(emitter -> {
            worker[0] = Thread.currentThread();
            emitter.emitNext("tile");
            emitter.onComplete();
        });
        ConsumerSingleObserver<String> observer = new ConsumerSingleObserver<String>(
                value -> got.add(value + (Thread.currentThread() == main ? "@main" : "@bg")),
                error -> got.add("error " + error));
        source.subscribeOn(ServiceRegistry.registry).observeOn(MainScheduler.getMainScheduler()).subscribe(observer);

        idleUntil(() -> !got.isEmpty());
        assertEquals(List.of("tile@main"), got);
        assertNotEquals(main, worker[0]);
        assertTrue(worker[0].getName().startsWith("RxCachedThreadScheduler-"));
    }

    @Test
    public void disposedSubscriptionDeliversNothing() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        List<Object> got = new ArrayList<>();
        CompositeDisposable disposables = new CompositeDisposable(0);
        ConsumerSingleObserver<String> observer = new ConsumerSingleObserver<String>(got::add, got::add);
        new CallableSingle<String>(() -> {
            started.countDown();
            release.await(5, TimeUnit.SECONDS);
            return "late";
        }).subscribeOn(ServiceRegistry.registry).observeOn(MainScheduler.getMainScheduler()).subscribe(observer);
        disposables.add(observer);
        assertTrue(started.await(5, TimeUnit.SECONDS));

        disposables.dispose();
        release.countDown();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(got.isEmpty());
        assertTrue(disposables.isDisposed());
        // Added after disposal: disposed at once.
        CompositeDisposable late = new CompositeDisposable(0);
        assertFalse(disposables.add(late));
        assertTrue(late.isDisposed());
    }

    @Test
    public void completableWorkCompletesOnMainThroughSourceMapper() throws Exception {
        Thread[] ranOn = new Thread[2];
        ActionCompletable work = new ActionCompletable(() -> {
            ranOn[0] = Thread.currentThread();
            return null;
        });
        CompletionObserver observer = new CompletionObserver(() -> ranOn[1] = Thread.currentThread());
        new SourceMapper(new SubscribeOnCompletable(work, ServiceRegistry.registry), MainScheduler.getMainScheduler())
                .subscribe(observer);

        idleUntil(() -> ranOn[1] != null);
        assertNotEquals(main, ranOn[0]);
        assertEquals(main, ranOn[1]);
        assertTrue(observer.isDisposed());
    }

    @Test
    public void failingWorkReachesTheErrorConsumerOnMain() throws Exception {
        List<String> got = new ArrayList<>();
        new CallableSingle<String>(() -> {
            throw new java.io.IOException("no file");
        }).subscribeOn(ServiceRegistry.registry).observeOn(MainScheduler.getMainScheduler())
                .subscribe(value -> got.add("value"), error -> got.add(((Throwable) error).getMessage() + (Thread.currentThread() == main ? "@main" : "@bg")));

        idleUntil(() -> !got.isEmpty());
        assertEquals(List.of("no file@main"), got);
    }
}
