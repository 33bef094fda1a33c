/*
 * Runs the app's network models against a local Backend server, started and reset before each
 * test. The tests check how a response reaches a ResponseCallback: which callback fires, with what
 * text and code, that onComplete follows, and that delivery happens on the main thread. Recorder
 * turns each callback into a string and pumps Robolectric's main looper until onComplete. Further
 * tests cover a stale session opening LogoutActivity, a bare HTTP 404, which errors RetryPolicy
 * retries, and FileDownloader saving a file or giving up on a missing one.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import org.robolectric.RuntimeEnvironment;

import com.galletor.library.base.R;
import com.galletor.library.base.logout.LogoutActivity;
import com.galletor.library.network.bean.UserAuth;
import com.galletor.module.mine.ac.change_pwd.ChangePwdModel;
import com.galletor.module.mine.ac.unsubscribe.UnsubscribeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.net.FileDownloader;
import app.net.SessionCleaner;
import app.network.call.ResponseCallback;
import app.network.call.RetryPolicy;
import backend.Backend;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/** The HTTP envelope rules, through the app's own models against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private static final String PHONE = "13800000001";
    private Backend backend;
    private Application app;

    /** Records what a ResponseCallback is told and on which thread. */
    static class Recorder implements ResponseCallback<Object> {
        final List<String> events = new ArrayList<>();
        boolean onMainThread = true;
        boolean complete;

        private void note(String event) {
            // &= keeps the flag false once any callback arrives off the main looper.
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            events.add(event);
        }

        @Override public void onFailure(String error, @NonNull Throwable throwable) { note("failure:" + error); }
        @Override public void onErrorResponse(String error, int code, Object data) { note("error:" + code + ":" + error); }
        @Override public void onBusinessError(String error, int code) { note("business:" + code); }
        @Override public void onSubscribe(@NonNull Disposable d) { }
        @Override public void onSuccess(String msg, Object data) { note("success:" + msg); }
        @Override public void onComplete() { note("complete"); complete = true; }

        /**
         * Robolectric runs main-looper tasks only when idled, so this idles it every 10 ms until
         * onComplete or a 10 s deadline. The final idle flushes anything posted along with
         * onComplete. Past the deadline it returns anyway, and the assertions then fail.
         */
        Recorder await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!complete && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
            return this;
        }
    }

    @Before
    public void setUp() {
        backend = Backend.get().start();
        // reset() after start(), so state left by an earlier test does not carry over.
        backend.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private void signIn(Backend.User user) {
        UserAuth auth = new UserAuth();
        // The token is issued by the server itself, and it stays valid until another is issued for
        // the same user.
        auth.token = backend.issueToken(user);
        SessionCleaner.getInstance().saveToken(auth);
    }

    @Test
    public void successReachesTheCallbackOnTheMainThread() throws InterruptedException {
        signIn(backend.addUser(PHONE, "secret1"));
        Recorder recorder = new Recorder();
        new UnsubscribeModel(app).sendVerificationCode(3, PHONE, recorder);
        recorder.await();
        // Exactly success and then complete: no error callback may come first, and the server's
        // message is passed through unchanged.
        assertEquals(List.of("success:验证码已发送", "complete"), recorder.events);
        assertTrue(recorder.onMainThread);
        assertNotNull(backend.lastSmsCode(PHONE));
    }

    @Test
    public void businessErrorBringsTheServersMessage() throws InterruptedException {
        backend.addUser(PHONE, "secret1");
        ChangePwdModel model = new ChangePwdModel(app);
        Recorder sent = new Recorder();
        model.sendVerifyCode(2, PHONE, sent);
        sent.await();
        String code = backend.lastSmsCode(PHONE);
        // Picks a code that is guaranteed to differ from the real one.
        String wrong = code.equals("000000") ? "111111" : "000000";

        Recorder recorder = new Recorder();
        model.resetPassword(PHONE, wrong, "newsecret", recorder);
        recorder.await();
        // The wrong code comes back through onErrorResponse with the server's code 10003 and
        // message, not through onBusinessError.
        assertEquals(List.of("error:10003:验证码错误", "complete"), recorder.events);

        // The real code still works after a wrong attempt, so the failure did not use it up.
        Recorder right = new Recorder();
        model.resetPassword(PHONE, code, "newsecret", right);
        right.await();
        assertEquals("success:密码已修改", right.events.get(0));
    }

    @Test
    public void sessionEndedElsewhereOpensTheLogoutScreen() throws InterruptedException {
        Backend.User user = backend.addUser(PHONE, "secret1");
        signIn(user);
        // Once a second token is issued, the one saved by signIn no longer works.
        backend.issueToken(user); // the account signs in on another phone
        Recorder recorder = new Recorder();
        new UnsubscribeModel(app).verifyCode(PHONE, "123456", recorder);
        recorder.await();
        // A session ended elsewhere is the only case in these tests routed to onBusinessError,
        // with code 14007.
        assertEquals(List.of("business:14007", "complete"), recorder.events);

        // Beyond the callback, the app must have started LogoutActivity. The test builds the
        // activity from that same intent and checks the dialog text.
        Intent logout = shadowOf(app).getNextStartedActivity();
        assertEquals(LogoutActivity.class.getName(), logout.getComponent().getClassName());
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class, logout).setup().get();
        TextView message = activity.findViewById(R.id.tv_dialog_content);
        assertTrue(message.getText().toString().contains("其他设备"));
    }

    @Test
    public void httpErrorIsReportedAsFailure() throws InterruptedException {
        Recorder recorder = new Recorder();
        // an endpoint the server does not have answers 404 without the envelope
        new app.network.call.ResponseCall<Object>(new java.lang.annotation.Annotation[0],
                new retrofit2.Retrofit.Builder().baseUrl(Backend.BASE + "/missing/")
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()
                        .create(Probe.class).get()).enqueue(recorder);
        // A reply without the envelope becomes onFailure with the HTTP status in its text, still
        // followed by onComplete.
        recorder.await();
        assertEquals(List.of("failure:服务器错误(404)", "complete"), recorder.events);
    }

    /**
     * A minimal Retrofit service: GET x relative to the base URL, whose path must end with a slash
     * for Retrofit to accept it.
     */
    interface Probe {
        @retrofit2.http.GET("x")
        retrofit2.Call<com.galletor.library.network.bean.ApiResponse<Object>> get();
    }

    @Test
    public void onlyConnectionFailuresAreRetried() {
        // defer runs the lambda on every subscription, so the counters count attempts.
        // ConnectException gives three (the first try plus two retries); a plain IOException gives
        // one, because RetryPolicy passes it straight on.
        AtomicInteger connects = new AtomicInteger();
        Observable.defer(() -> {
            connects.incrementAndGet();
            return Observable.error(new ConnectException("refused"));
        }).retryWhen(new RetryPolicy<>(2, 1, 1)).test().awaitDone(5, TimeUnit.SECONDS).assertError(ConnectException.class);
        assertEquals(3, connects.get());

        AtomicInteger others = new AtomicInteger();
        Observable.defer(() -> {
            others.incrementAndGet();
            return Observable.error(new IOException("broken"));
        }).retryWhen(new RetryPolicy<>(2, 1, 1)).test().awaitDone(5, TimeUnit.SECONDS).assertError(IOException.class);
        assertEquals(1, others.get());
    }

    @Test
    public void fileDownloadSavesTheFileAndReportsProgress() throws Exception {
        // A repeating 0..255 pattern, so a chunk written in the wrong place fails the byte
        // comparison.
        byte[] content = new byte[50_000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        backend.putFile("manual.pdf", content);
        File dir = new File(app.getFilesDir(), "downloads");
        List<Integer> progress = new ArrayList<>();
        // One-element arrays let the anonymous callback store results that the test thread then
        // reads.
        File[] saved = new File[1];
        boolean[] finished = new boolean[1];
        // With null as the name, the saved file takes its name from the URL, as the assertion on
        // manual.pdf requires.
        FileDownloader.getInstance().download(backend.fileUrl("manual.pdf"), dir.getPath(), null, new FileDownloader.DownloadCallback() {
            @Override public void onStart() { }
            @Override public void onProgress(int p) { progress.add(p); }
            @Override public void onSaved(File file) { saved[0] = file; }
            @Override public void onFinish() { finished[0] = true; }
        });
        long end = System.currentTimeMillis() + 10000;
        // Unlike Recorder.await, this loop never idles the main looper, so it depends on the
        // downloader calling back without it. It also stops on onFinish, so a failed download does
        // not wait the full 10 s.
        while (saved[0] == null && !finished[0] && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertNotNull("saved", saved[0]);
        assertEquals("manual.pdf", saved[0].getName());
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertTrue(java.util.Arrays.equals(content, Files.readAllBytes(saved[0].toPath())));

        // a missing file ends with onFinish and saves nothing
        saved[0] = null;
        finished[0] = false;
        // An explicit name is given here, and the loop waits for onFinish alone because onSaved
        // must never come.
        FileDownloader.getInstance().download(backend.fileUrl("none.pdf"), dir.getPath(), "none.pdf", new FileDownloader.DownloadCallback() {
            @Override public void onStart() { }
            @Override public void onProgress(int p) { }
            @Override public void onSaved(File file) { saved[0] = file; }
            @Override public void onFinish() { finished[0] = true; }
        });
        end = System.currentTimeMillis() + 10000;
        while (!finished[0] && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(finished[0]);
        assertNull(saved[0]);
    }
}
