/*
 * Adds emoji handling to an EditText. The constructor registers a text watcher, then installs one
 * editable factory that every helper shares; the factory is created once, under a lock. setEnabled
 * changes the watcher's flag: it first detaches the watcher's init callback, and it reprocesses
 * the current text when the flag is turned on. The two wrap methods decorate the view's input
 * connection and key listener without wrapping anything twice.
 */
package app.emoji;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import com.google.android.gms.internal.measurement.n3_2;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import edithelper.EditTextHelperBase;
import widget.InitCallbackAdapter;

public final class EmojiEditTextHelper extends EditTextHelperBase {
   public final EditText editText;
   public final EmojiTextWatcher watcher;

   public EmojiEditTextHelper(EditText editText) {
      this.editText = editText;
      this.watcher = new EmojiTextWatcher(this.editText);
      this.editText.addTextChangedListener(this.watcher);
      // Lazily create the shared editable factory (double-checked)
      if (EmojiEditableFactory.instance == null) {
         Object lock = EmojiEditableFactory.lock;
         synchronized (lock) {
            if (EmojiEditableFactory.instance == null) {
               EmojiEditableFactory factory = new EmojiEditableFactory();
               try {
                  // The class is looked up without being initialized. Any failure is swallowed, so
                  // the factory is still published and watcherClass keeps whatever value it
                  // already had.
                  EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                        EmojiEditableFactory.class.getClassLoader());
               } catch (Throwable e) {
               }
               EmojiEditableFactory.instance = factory;
            }
         }
      }
      this.editText.setEditableFactory(EmojiEditableFactory.instance);
   }

   public final void setEnabled(boolean enabled) {
      EmojiTextWatcher watcher = this.watcher;
      // Setting the value the watcher already has does nothing, so the text is not processed a
      // second time.
      if (watcher.enabled != enabled) {
         if (watcher.initCallback != null) {
            EmojiCompat emojiCompat = EmojiCompat.a();
            InitCallbackAdapter callback = watcher.initCallback;
            n3_2.i(callback, "initCallback cannot be null");
            ReentrantReadWriteLock lock = emojiCompat.a;
            lock.writeLock().lock();
            try {
               // The write lock is released in finally, so a removal that throws cannot leave the
               // lock held.
               emojiCompat.b.remove(callback);
            } finally {
               lock.writeLock().unlock();
            }
         }
         watcher.enabled = enabled;
         if (enabled) {
            // Only enabling starts a pass over the existing text, and the current load state is
            // passed along with the EditText.
            int loadState = EmojiCompat.a().b();
            EmojiTextWatcher.processText(watcher.editText, loadState);
         }
      }
   }

   public final InputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
      // A connection that is already wrapped is returned as is, so repeated calls never nest
      // wrappers.
      if (!(connection instanceof EmojiInputConnection)) {
         connection = new EmojiInputConnection(this.editText, connection, info);
      }

      return connection;
   }

   public final KeyListener wrapKeyListener(KeyListener listener) {
      // Null listeners, already wrapped listeners and NumberKeyListener instances come back
      // unchanged. Any other listener is wrapped once.
      return !(listener instanceof EmojiKeyListener) && listener != null ? (!(listener instanceof NumberKeyListener) ? new EmojiKeyListener(listener) : listener) : listener;
   }
}
