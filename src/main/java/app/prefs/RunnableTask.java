/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 moves a ServiceFragment from its old
 * service handle to the handle of the preset manager's current session. It sends command 36866
 * with 0 to the old link and the same command with 1 to the new one. Any other kind tells a
 * ViPERService that its manager changed.
 */
package app.prefs;

import app.service.ServiceBinder;
import app.service.ServiceHandle;
import app.service.ServiceSession;
import app.ui.PresetManager;
import app.ui.Task;
import audio.CommandSender;
import com.belvonor.viper4android.service.ViPERService;
import runtime.KotlinIntrinsics;

public final class RunnableTask implements Task {
   public final int kind;
   public final Object target;

   public RunnableTask(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            // Failures on the old handle are ignored, so the new handle is still fetched and
            // stored.
            try {
               ServiceHandle handle = ((ServiceFragment) target).serviceHandle;
               if (handle != null) {
                  CommandSender.send(handle.link.id, 36866, 0);
               }
            } catch (Exception e) {
               // The previous handle may already be gone
            }

            ServiceFragment fragment = (ServiceFragment) target;
            PresetManager manager = fragment.manager;
            // Stays null when there is no session or no binder. That null is then stored, so the
            // next run skips the send to the old handle.
            ServiceHandle handle = null;
            if (manager == null) {
               KotlinIntrinsics.throwUninitialized("manager");
               throw null;
            }

            ServiceSession session = manager.currentSession();
            if (session != null) {
               ServiceBinder binder = session.binder;
               if (binder != null) {
                  handle = (ServiceHandle) binder.provider.get();
               }
            }

            // The field is updated before the new link receives its command.
            fragment.serviceHandle = handle;
            if (handle != null) {
               CommandSender.send(handle.link.id, 36866, 1);
            }
            return;
         }
         default:
            ViPERService.onManagerChanged((ViPERService) target);
            return;
      }
   }
}
