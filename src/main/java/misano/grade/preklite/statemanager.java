/*
 * Keeps string settings in a static Map that is loaded from settings.txt in the internal folder
 * the first time it is needed. Every accessor calls _loadsettings first. Changes made with
 * _setsetting reach the file only when _savesettings writes the whole map back. _process_globals
 * must have run first, since it creates the map that _loadsettings checks.
 */
package misano.grade.preklite;

import anywheresoftware.b4a.BA;

public class statemanager {
private static statemanager mostCurrent = new statemanager();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.collections.Map _settings = null;
public static String _settingsfilename = "";
public static String  _getsetting2(BA _ba,String _key,String _defaultvalue) throws Exception{
_loadsettings(_ba);
// GetDefault gives the default when the key is absent, and the value is then turned into a string.
return BA.ObjectToString(_settings.GetDefault((Object)(_key),(Object)(_defaultvalue)));
}
public static String  _loadsettings(BA _ba) throws Exception{
// The settings file is read once, on first use.
if (_settings.IsInitialized()) {
return "";
}
// A missing file gives an empty map, so the first _savesettings creates the file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename)) {
_settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename);
}else {
_settings.Initialize();
}
return "";
}
public static String  _process_globals() throws Exception{
_settings = new anywheresoftware.b4a.objects.collections.Map();
_settingsfilename = "settings.txt";
return "";
}
public static String  _savesettings(BA _ba) throws Exception{
_loadsettings(_ba);
// Writes every key, including ones that were never changed, over the earlier file.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename,_settings);
return "";
}
public static String  _setsetting(BA _ba,String _key,String _value) throws Exception{
_loadsettings(_ba);
_settings.Put((Object)(_key),(Object)(_value));
return "";
}
}
