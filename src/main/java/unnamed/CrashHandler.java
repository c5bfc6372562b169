/*
 * Process-wide uncaught exception handler that init installs. It keeps the previous default
 * handler and forwards each crash to it, except crashes whose text mentions eglSwapBuffers, which
 * are dropped.
 */
package unnamed;

import android.content.Context;

public class CrashHandler implements java.lang.Thread.UncaughtExceptionHandler {
  private static final CrashHandler INSTANCE = new CrashHandler();
  private Context context;
  private java.lang.Thread.UncaughtExceptionHandler defaultHandler;

  private CrashHandler() {
  }

  public static CrashHandler getInstance() {
    return INSTANCE;
  }

  public void init(Context context) {
    this.context = context;
    try {
      java.lang.Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
      // Skipping the install when already active stops defaultHandler from pointing at this
      // object, which would make forwarding call itself without end.
      if (currentHandler != this) {
        defaultHandler = currentHandler;
        Thread.setDefaultUncaughtExceptionHandler(this);
      }
    }catch (Exception e){

    }
  }

  @Override
  public void uncaughtException(Thread thread, Throwable ex) {
    try {
      if (ex.toString().contains("eglSwapBuffers") ) {
        //do nothing
      } else {
        if(defaultHandler != null) {
          defaultHandler.uncaughtException(thread, ex);
        }
      }

    } catch (Throwable e) {


        // If even the check above throws, the crash still goes to the previous handler.
        if(defaultHandler != null) {
          defaultHandler.uncaughtException(thread, ex);
        }

    }
  }
}
