/*
 * The starter service. onCreate builds the service's own BA once per process and runs every
 * module's process globals through main. It then raises service_create, handled by
 * _service_create, which opens the database and loads the sound pool. Only after that does it tell
 * StarterHelper that the starter has been created.
 */
package misano.grade.preklite;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

public class starter extends Service {
	public static starter mostCurrent;
	public static BA processBA;

	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // This BA belongs to the service and is separate from main.processBA.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "misano.grade.preklite", "misano.grade.preklite.starter");
            processBA.loadHtSubs(this.getClass());
        }
        // The process globals of every module are set before Service_Create opens what they hold.
        main.initializeProcessGlobals();
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
        // Called last, so the database and sounds are ready by the time StarterHelper learns that
        // the starter has been created.
        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStarterCreated();
    }
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service offers no binding and runs only through start requests.
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public modutil _modutil = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
// The database is copied out of the assets once and opened from the internal folder.
mostCurrent._modutil._dbfiledir = mostCurrent._modutil._copydbfromassets(processBA,mostCurrent._modutil._dbfilename);
// False means the file is opened, not created, so it must already be where the copy put it.
mostCurrent._modutil._sql.Initialize(mostCurrent._modutil._dbfiledir,mostCurrent._modutil._dbfilename,anywheresoftware.b4a.keywords.Common.False);
// The sound pool plays at most 10 streams at once.
mostCurrent._modutil._sounds.Initialize((int) (10));
mostCurrent._modutil._musicid = mostCurrent._modutil._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"button.wav");
mostCurrent._modutil._efectid = mostCurrent._modutil._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"efect.wav");
mostCurrent._modutil._soaplause = mostCurrent._modutil._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"aplause.wav");
mostCurrent._modutil._sotada = mostCurrent._modutil._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tada.wav");
// WonSticker is slot 0 of _soid, found through _audiomap.
mostCurrent._modutil._setaudiomapsize(processBA,(int) (1));
mostCurrent._modutil._audiomap.Initialize();
mostCurrent._modutil._audiomap.Put((Object)("WonSticker"),(Object)(0));
// Storing into index 0 works only because _setaudiomapsize above gave _soid one slot.
mostCurrent._modutil._soid[(int) (0)] = mostCurrent._modutil._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wonsticker.wav");
return "";
}
}
