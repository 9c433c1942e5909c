/*
 * One Runnable carries two jobs chosen by kind, and what target and owner hold depends on that
 * kind. Each branch casts them to its own types, so the constructor arguments must match the kind
 * or run fails with ClassCastException.
 */
package app.internal;

import app.memory.MemoryMonitor;
import app.util.MemoryLog;
import rc.MemorySnapshot;
import sc.MemoryEvent;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {

  public final int kind;
  public final Object target;
  public final Object owner;

  public TaskRunnable(int kind, Object target, Object owner) {
    this.target = target;
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public final void run() {
    // kind 0 notifies a callback; any other kind records a memory event
    switch (kind) {
      case 0:
        ProductSummary.Listener callback = (ProductSummary.Listener) target;
        ProductOwner productOwner = (ProductOwner) owner;
        // Null checks run before the callback, so a null target or owner throws and the callback
        // is not invoked.
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(productOwner, "this$0");
        ((ProductSummary.Callback) callback).invoke();
        break;

      default:
        MemoryMonitor memoryMonitor = (MemoryMonitor) target;
        MemorySnapshot memorySnapshot = (MemorySnapshot) owner;
        MemoryLog memoryLog = MemoryMonitor.logger;
        MemoryEvent memoryEvent = memoryMonitor.toEvent(memorySnapshot);
        // When toEvent returns null for the snapshot, nothing is added to the monitor's events.
        if (memoryEvent != null) {
          memoryMonitor.events.add(memoryEvent);
        }
        break;
    }
  }
}
