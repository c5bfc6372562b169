/*
 * Broadcast receiver for the wallpaper service. The change action maps the stored "real_tpye"
 * value onto the service's scene controller. The pause action stops the scheduler of every engine
 * still referenced, then pauses the controller.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiguagame.wallpaper.service.WallpaperService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WallpaperReceiver extends BroadcastReceiver {

	final WallpaperService wallpaperService;

	public WallpaperReceiver(WallpaperService wallpaperService){
		this.wallpaperService = wallpaperService;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Prefs.ACTION_CHANGE_WALLPAPER.equals(action)) {
			if (WallpaperService.getSceneController(wallpaperService) != null) {
				// An unset real type reads 0 before Prefs.toSceneType maps it.
				int type = Prefs.toSceneType(Prefs.getInt(
						"real_tpye", 0));
				WallpaperService.getSceneController(wallpaperService).setSceneType(type);
			}
		}else if(WallpaperService.ACTION_PAUSE_WALLPAPER.equals(action)){
			ArrayList<WeakReference<WallpaperEngine>> engineList = WallpaperService.getEngines(wallpaperService);
			// Engines are held weakly, so an entry whose engine has been collected returns null
			// and is skipped.
			for(WeakReference<WallpaperEngine> engineWeakReference : engineList){
				WallpaperEngine engine =  engineWeakReference.get();
				if(engine != null){
					engine.stopScheduler();
				}
			}
			// The controller may be null. The engines' schedulers are stopped either way.
			if (WallpaperService.getSceneController(wallpaperService) != null){
				WallpaperService.getSceneController(wallpaperService).pause();
			}
		}
	}
}
