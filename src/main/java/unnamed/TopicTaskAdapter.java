/*
 * The one stored string plays a different role for each interface. It can be the tail of an error
 * message, the expected end of a task's result, the filter key for requests, or the topic handed
 * to `FirebaseMessaging`. Kind, fixed at construction, picks the branch inside each method.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.GmsRegistrationClient;
import com.google.firebase.messaging.TopicsSubscriber;
import com.reyun.solar.engine.core.DeferredDeeplinkManager;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.RequestQueue;

import java.util.concurrent.ExecutionException;

public final class TopicTaskAdapter implements RequestQueue.RequestFilter, SuccessContinuation, Continuation,
        io.bidmachine.utils.lazy.LazyValue {

    public final int kind;
    public final String topic;

    /**
     * The client argument is not stored; only the topic is kept, and kind 3 selects the pairing
     * branch of `then(Task)`.
     */
    public TopicTaskAdapter(GmsRegistrationClient manager, String topic) {
        this.kind = 3;
        this.topic = topic;
    }

    public TopicTaskAdapter(String topic, int kind) {
        this.kind = kind;
        this.topic = topic;
    }

    @Override
    public Object get() {
        // Kinds 5–8 have their own prefixes, and any other kind gets the unsupported-effect
        // message.
        switch (kind) {
            case 5:
                return "Incorrect gradient type parameter - ".concat(this.topic);
            case 6:
                return "Incorrect gradient direction parameter - ".concat(this.topic);
            case 7:
                return "Animation duration don't found - ".concat(this.topic);
            case 8:
                return "Not found animation effect name - ".concat(this.topic);
            default:
                return "Unsupported animation effect - ".concat(this.topic);
        }
    }

    @Override
    public Object then(Task task) throws ExecutionException {
        switch (kind) {
            case 3:
                Task resultTask;
                if (!task.isSuccessful()) {
                    // A failure becomes a failed Task rather than being thrown, carrying the
                    // exception from `GmsRegistrationClient.a`.
                    resultTask = Tasks.forException(GmsRegistrationClient.a(task));
                } else {
                    String newFid = (String) task.getResult();
                    // Pairs the task's string result with the stored string.
                    resultTask = Tasks.forResult(new Pair(newFid, topic));
                }
                return resultTask;
            default:
                break;
        }
        // Other kinds rethrow a failure as `ExecutionException`, which the Tasks API turns into a
        // failed continuation task.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        String newFid = (String) task.getResult();
        // The result must be non-empty and end with the stored string: a stored "xyz" accepts
        // "abcxyz" but rejects "xyzabc" or null.
        if (TextUtils.isEmpty(newFid) || !newFid.endsWith(topic)) {
            throw new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!"));
        }
        // Returns the stored string, not the task's result.
        return topic;
    }

    @Override
    public boolean apply(Request request) {
        return DeferredDeeplinkManager.b(topic, request);
    }

    @Override
    public Task then(Object object) {
        // Kind 1 calls `p`, while 0 and every other kind call `m`.
        switch (kind) {
            case 0:
            default:
                return FirebaseMessaging.m(topic, (TopicsSubscriber) object);
            case 1:
                return FirebaseMessaging.p(topic, (TopicsSubscriber) object);
        }
    }
}
