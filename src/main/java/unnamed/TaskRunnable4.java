/*
 * Runs one of five tasks over the two stored objects, chosen by the kind code; each object is cast
 * to the type that kind expects. Kind 3 builds vj2, ah2, x72 and fb2 on the owner in a fixed
 * order, calling m() on each before storing it. It then marks the owner with m = true and runs a
 * second start-up step. Kind 4 computes a follow-up task from a result and routes failures back to
 * the first object. The other kinds forward a request to a component or service.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.concurrent.CancellationException;

public final class TaskRunnable4 implements Runnable {
	public final int kind;
	public final Object first;
	public final Object second;

	public TaskRunnable4(int i, Object obj, Object obj2) {
		this.kind = i;
		this.first = obj;
		this.second = obj2;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			default:
				((wj2) this.first).c.a((u02) this.second);
				return;
			case 1:
				((x02) this.first).a.I();
				mb2 component = ((x02) this.first).a;
				ih2 request = (ih2) this.second;
				// Continues only when o(...) finds a state for the request; a null state ends the
				// task quietly.
				pg2 state = component.o(request.b);
				if (state != null) {
					component.s(request, state);
					return;
				}
				return;
			case 2:
				k82 service = ((AppMeasurementDynamiteService) this.first).a.p();
				zg2 callback = (zg2) this.second;
				service.j();
				service.u();
				pg2 current = service.B(false);
				service.z(new qb1(service, current, callback, 2));
				return;
			case 3:
				mb2 owner = (mb2) this.first;
				owner.l.a().j();
				vj2 storage = new vj2(owner);
				storage.m();
				owner.f = storage;
				owner.l.j.f = owner.b;
				ah2 ah2Component = new ah2(owner);
				ah2Component.m();
				owner.i = ah2Component;
				x72 uploadComponent = new x72(owner);
				uploadComponent.m();
				owner.k = uploadComponent;
				fb2 fb2Component = new fb2(owner);
				fb2Component.m();
				owner.h = fb2Component;
				owner.g = new ww1(owner);
				// Every upload component is expected to have registered itself by now
				if (owner.r != owner.s) {
					owner.l.f().i.b("Not all upload components initialized", owner.r, owner.s);
				}
				owner.m = true;
				mb2 owner2 = (mb2) this.first;
				owner2.l.a().j();
				owner2.y().Z();
				// A reading of 0 is replaced with the current wall-clock time, so an existing
				// non-zero value is kept.
				if (owner2.l.j().h.a() == 0L) {
					ay1 storedTime = owner2.l.j().h;
					storedTime.b(System.currentTimeMillis());
				}
				owner2.G();
				return;
			case 4:
				kj2 next;
				try {
					next = ((bh2) this.first).e.a(((sv0) this.second).g());
				} catch (go0 failure) {
					if (failure.getCause() instanceof Exception) {
						((bh2) this.first).e((Exception) failure.getCause());
						return;
					} else {
						((bh2) this.first).e(failure);
						return;
					}
				} catch (CancellationException cancelled) {
					((bh2) this.first).d();
					return;
				} catch (Exception e2) {
					((bh2) this.first).e(e2);
					return;
				}
				// The same bh2 is registered three ways on the follow-up task, all on executor
				// vv0.b.
				li2 executor = vv0.b;
				next.c(executor, (bh2) this.first);
				next.b(executor, (bh2) this.first);
				next.a(executor, (bh2) this.first);
				return;
		}
	}
}
