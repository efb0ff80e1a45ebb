/*
 * One continuation class carries seven coroutine bodies, picked by kind, each working on a payload
 * whose type depends on that kind. invoke builds a fresh instance through create with the same
 * kind and payload and runs its invokeSuspend with the g23.a unit value, so no call reuses the
 * receiver. The bodies remove a task from a list, hand tasks to other objects, fill an ad phase
 * controller's lists, or pass files from a directory to a filter and cleanup call.
 */
package unnamed;

import java.io.File;

public final class TaskContinuation extends ot2 implements c01 {
    /**
     * Kind 0 returns the Item payload, 1 to 3 work on native-ad tasks, 4 on a rendering
     * controller, 5 on a File, and any other value on a download helper; the payload must match,
     * or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public TaskContinuation(Object payload, o30 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final o30 create(Object value, o30 completion) {
        int k = this.kind;
        Object p = this.payload;
        switch (k) {
            case 0: return new TaskContinuation((Item) p, completion, 0);
            case 1: return new TaskContinuation((io.bidmachine.nativead.tasks.d) p, completion, 1);
            case 2: return new TaskContinuation((io.bidmachine.nativead.tasks.h) p, completion, 2);
            case 3: return new TaskContinuation((io.bidmachine.nativead.tasks.d) p, completion, 3);
            case 4: return new TaskContinuation((io.bidmachine.rendering.internal.controller.b0) p, completion, 4);
            case 5: return new TaskContinuation((File) p, completion, 5);
            default: return new TaskContinuation((io.bidmachine.util.download.m) p, completion, 6);
        }
    }

    @Override
    public final Object invoke(Object mark, Object context) {
        int k = this.kind;
        g23 unit = g23.a;
        
        switch (k) {
            // Only kind 0 returns the body's result, the Item payload; every other kind discards
            // it and returns the unit value.
            case 0: return ((TaskContinuation) create((Item) mark, (o30) context)).invokeSuspend(unit);
            case 1: {
                // mark is cast to k40 here, but create ignores it, so only the completion reaches
                // the new instance.
                o30 completion = (o30) context;
                ((TaskContinuation) create((k40) mark, completion)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                o30 completion = (o30) context;
                ((TaskContinuation) create((k40) mark, completion)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                o30 completion = (o30) context;
                ((TaskContinuation) create((k40) mark, completion)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                o30 completion = (o30) context;
                ((TaskContinuation) create((k40) mark, completion)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                o30 completion = (o30) context;
                ((TaskContinuation) create((k40) mark, completion)).invokeSuspend(unit);
                return unit;
            }
            default: {
                o30 completion = (o30) context;
                ((TaskContinuation) create((k40) mark, completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object data) {
        int k = this.kind;
        g23 unit = g23.a;
        Object p = this.payload;
        
        switch (k) {
            case 0:
                // Every body first passes the incoming data to h91.q before doing its own work.
                h91.q(data);
                return (Item) p;
            case 1: {
                h91.q(data);
                io.bidmachine.nativead.tasks.d task = (io.bidmachine.nativead.tasks.d) p;
                io.bidmachine.ads.networks.adaptiverendering.e config = (io.bidmachine.ads.networks.adaptiverendering.e) task.i;
                io.bidmachine.m1 req = (io.bidmachine.m1) config.e_3;
                
                // Kind 1 reaches the request list through the task's configuration, removes the
                // task from it, and then calls e on the request.
                java.util.concurrent.CopyOnWriteArrayList list = (java.util.concurrent.CopyOnWriteArrayList) req.i;
                list.remove(task);
                req.e();
                return unit;
            }
            case 2: {
                h91.q(data);
                io.bidmachine.nativead.tasks.h task = (io.bidmachine.nativead.tasks.h) p;
                // Kind 2 passes the task to b on its own e field.
                task.e.b(task);
                return unit;
            }
            case 3: {
                h91.q(data);
                io.bidmachine.nativead.tasks.d task = (io.bidmachine.nativead.tasks.d) p;
                io.bidmachine.nativead.tasks.i client = (io.bidmachine.nativead.tasks.i) task.i;
                // Kind 3 passes the task to c on the object held in its i field.
                client.c(task);
                return unit;
            }
            case 4: {
                h91.q(data);
                io.bidmachine.rendering.internal.controller.b0 controller = (io.bidmachine.rendering.internal.controller.b0) p;
                java.util.concurrent.CopyOnWriteArrayList adList = controller.n;
                io.bidmachine.rendering.internal.state.d stateChecker = controller.c;
                
                // The ads come from the phase returned by v(); an empty list sends j the message
                // object and nothing else happens.
                java.util.List ads = controller.v().b.c;
                if (ads.isEmpty()) {
                     controller.j(new io.bidmachine.util.e("AdPhase does not contain any ads part"));
                } else {
                     // When e passes, d_3.d is called with the controller only if c(true) also
                     // returns true; the lists below are filled only when e fails and b holds.
                     if (stateChecker.e()) {
                         if (stateChecker.c(true)) {
                             controller.d_3.d(controller);
                         }
                     } else if (stateChecker.b()) {
                         Object callback = new io.bidmachine.rendering.internal.controller.a0(0, controller, io.bidmachine.rendering.internal.controller.i.class, "<init>", "<init>(Lio/bidmachine/rendering/internal/controller/AdPhaseControllerImpl;)V", 0, 1);
                         // The result of d on the phase's ads and a callback bound to the
                         // controller is appended to n; if n is still empty, j gets the second
                         // message object.
                         adList.addAll(controller.d(ads, (io.bidmachine.rendering.internal.controller.a0) callback));
                         
                         if (adList.isEmpty()) {
                             controller.j(new io.bidmachine.util.e("No supported ads found for the given parameters"));
                         } else {
                             Object retryCallback = new io.bidmachine.rendering.internal.controller.a0(0, controller, io.bidmachine.rendering.internal.controller.k.class, "<init>", "<init>(Lio/bidmachine/rendering/internal/controller/AdPhaseControllerImpl;)V", 0, 2);
                             // The list o is filled the same way from the phase's d items, with a
                             // callback built for class k instead of i.
                             controller.o.addAll(controller.d(controller.v().b.d, (io.bidmachine.rendering.internal.controller.a0) retryCallback));
                             
                             Iterable preparations = controller.v().b.e;
                             // Each preparation config is paired with what controller.c returns
                             // for its a field, and all pairs are appended to p_2 in one addAll.
                             java.util.ArrayList preparationsWithState = new java.util.ArrayList(yx.P(preparations, 10));
                             for (Object prepItem : preparations) {
                                 io.bidmachine.rendering.model.l0 config = (io.bidmachine.rendering.model.l0) prepItem;
                                 io.bidmachine.rendering.internal.d0 newEntry = new io.bidmachine.rendering.internal.d0(config, controller.c(config.a));
                                 preparationsWithState.add(newEntry);
                             }
                             controller.p_2.addAll(preparationsWithState);
                         }
                     }
                }
                return unit;
            }
            case 5: {
                h91.q(data);
                File dir = (File) p;
                // Kind 5 passes the payload File to e2.q and returns unit.
                io.bidmachine.e2.q(dir);
                return unit;
            }
            default: {
                h91.q(data);
                // The same holder goes to the file filter and to the object handed to the logger.
                Holder holder = new Holder();
                io.bidmachine.util.download.m dh = (io.bidmachine.util.download.m) p;
                
                File cacheDir = (File) dh.b;
                FilePredicate filter = new FilePredicate(holder, 8);
                
                // Delete the directory's files that the filter accepts
                if (cacheDir != null && io.bidmachine.e2.s(cacheDir)) {
                    // Any Throwable from listing or handling files is caught, so the log call
                    // after this block still runs.
                    try {
                        File[] files = cacheDir.listFiles();
                        // listFiles returns null when the path is not a listable directory or an
                        // I/O error occurs.
                        if (files != null) {
                            for (File f : files) {
                                // Null entries are skipped, and a file reaches e2.q only when the
                                // filter returns true.
                                if (f != null && (Boolean) filter.invoke(f)) {
                                    io.bidmachine.e2.q(f);
                                }
                            }
                        }
                    } catch (Throwable t) {
                    }
                }
                
                ((io.bidmachine.util.log.b) dh.e).c(new io.bidmachine.util.cache.i(holder, 1), "DownloadManager");
                
                return unit;
            }
        }
    }
}
