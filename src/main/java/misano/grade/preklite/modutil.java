/*
 * Static module that holds the app's shared global state and the helper routines its screens call.
 * The state includes mute and vibrate flags, the device class, language constants and codes, sound
 * pool ids, per-activity enable flags, the shared SQL handle and audio maps and arrays. It also
 * defines plain record types that other screens fill. The helpers cover high-score ranking in the
 * highscore table, localized text lookup through the current language code, device classification,
 * query-to-list conversion, preset view positions, and string and number conversions.
 * _process_globals must run before anything else, because it creates the sound pool, SQL object
 * and maps and sets the language constants. The shared _sql must be opened on the database before
 * any helper that uses it.
 */
package misano.grade.preklite;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.util.Arrays;

public class modutil
{

    /**
     * A single instance created when the class loads; every field and method the helpers touch is
     * static.
     */
    private static modutil mostCurrent = new modutil();

    /**
     * Always throws, so the module cannot be handed out as an object reference; callers reach its
     * members statically.
     */
    public static Object getObject()
    {
        throw new RuntimeException("Code module does not support this method.");
    }

    //Boolean
    public static boolean _blnwonsticker = false;
    public static boolean _blnmutemusic = false;// si(true) mutear els sones ambient
    /**
     * When true, ButtonSound returns without playing anything.
     */
    public static boolean _blnmutesounds = false;
    /**
     * Starts false here but is switched to true by _process_globals.
     */
    public static boolean _blnvibrate = false;

    /**
     * An empty value means no classification has run yet; IsTablet calls CheckDeviceType when it
     * finds this empty.
     */
    public static String _devicetype = "";//Smartphone 5, Smartphone 3.5, Smartphone 3, Tablet 7, Tablet 10
    /**
     * CheckDeviceType sets this to true for the Tablet 7 and Tablet 10 classes and never sets it
     * back to false.
     */
    public static boolean _blnsizetextbig = false;//activaty gran.
    public static boolean _blncookiechoices = false;
    public static boolean _blnconsentform = false;
    /**
     * _process_globals sets the three fields below to "yes", "no" and "market", while this one
     * stays empty.
     */
    public static String _adsuserconsent = "";
    public static String _adsnpauserconsent = "";
    public static String _adsnouserconsent = "";
    public static String _adsmarketuserconsent = "";


    //Languages
    public static int _elengua  = 0;
    public static int _eldeutsch  = 0;
    public static int _elangl  = 0;
    public static int _elespa   = 0;
    public static int _elfrances = 0;

    /**
     * Codes written to the Languaje column of the lookup tables: "DE", "ES", "EN" and "FR" after
     * _process_globals; GetCntLanguaje picks one from _elengua.
     */
    public static String  _cnt_de = "";
    public static String  _cnt_esp = "";
    public static String  _cnt_en = "";
    public static String  _cnt_fr = "";

    /**
     * Created by _process_globals; samples must be loaded into it before any of the id fields
     * below hold usable values.
     */
    public static SoundPoolWrapper _sounds = null;

    /**
     * Fields without the play prefix are meant for sample ids returned when a sound is loaded, and
     * play-prefixed fields for the stream id of the last Play; ButtonSound plays _musicid and
     * stores the stream in _playmusicid.
     */
    public static int _musiquetaid = 0;
    public static int _playmusiqueta = 0;

    public static int _musicid = 0;
    public static int _playmusicid = 0;

    public static int _playokid = 0;
    public static int _playcrashid = 0;
    public static int _playpuzid = 0;
    public static int _playefectid = 0;
    public static int _playwaterid = 0;
    public static int _playplingid = 0;
    public static int _playblablabla = 0;
    public static int _playtick = 0;
    public static int _playmagicalid = 0;
    public static int _playmuelleid = 0;
    public static int _playjumpid = 0;

    public static int _crashid = 0;
    public static int _okid = 0;
    public static int _puzid = 0;
    public static int _efectid = 0;
    public static int _waterid = 0;
    public static int _plingid = 0;
    public static int _blablablaid = 0;
    public static int _tickid = 0;
    public static int _magicalid = 0;
    public static int _muelleid = 0;
    public static int _jumpid = 0;

    public static int _playyesid = 0;
    public static int _playsuperid = 0;
    public static int _playohyeahid = 0;
    public static int _playnoid = 0;
    public static int _playoppsid = 0;
    public static int _playohid = 0;
    public static int _playsooooh = 0;
    public static int _playsodacsa = 0;
    public static int _playsotada = 0;
    public static int _playsopop = 0;
    public static int _playsoovni = 0;
    public static int _playsoaplause = 0;

    public static int _yesid = 0;
    public static int _superid = 0;
    public static int _ohyeahid = 0;
    public static int _noid = 0;
    public static int _oppsid = 0;
    public static int _ohid = 0;
    public static int _sooooh = 0;
    public static int _sodacsa = 0;
    public static int _sotada = 0;
    public static int _sopop = 0;
    public static int _soovni = 0;
    public static int _soaplause = 0;


    public static boolean _blnhomeclick = false; //botó home premut
    /**
     * Enable flags for each kind of activity; all start false here and are set to true by
     * _process_globals.
     */
    public static boolean _blnactnum = false;
    public static boolean _blnactgeom = false;
    public static boolean _blnactabc = false;
    public static boolean _blnactcolors = false;
    public static boolean _blnactombres = false;
    public static boolean _blnactmemo = false;
    public static boolean _blnactseries = false;
    public static boolean _blnactpuzles = false;


//Database
    public static anywheresoftware.b4a.sql.SQL _sql = null;
    /**
     * Set to "misanoPreK.db" by _process_globals; CopyDBFromAssets takes the file name as a
     * parameter of the same name, which hides this field inside that method.
     */
    public static String _dbfilename = "";
    public static String _dbfiledir = "";

    public static Map _audiolletres = null; //audios de las letras

    public static Map _audionumbermap = null;
    public static Map _audiomap = null;

    public static int _playsoid = 0;
    public static int _playnumberid = 0;
    public static int _playlletraid = 0;

    /**
     * Audio id arrays resized by SetAudioMapSize, SetAudioNumberMapSize and SetAudioLletres;
     * _numberid starts with 14 slots and the other two start empty.
     */
    public static int[] _soid = null;
    public static int[] _numberid = null;
    public static int[] _solletres = null;

    /**
     * Maximum rows kept per activity in highscore, set to 10 by _process_globals; AddScore deletes
     * any row whose id exceeds it.
     */
    public static int _numberofscores = 0;
    /**
     * Cached entry threshold for the activity last passed to AddScore, recomputed by
     * GetLowestScore after every insert.
     */
    public static int _lowestscore = 0;
    /**
     * Zero-based rank of the score most recently added; GetPosition returns it.
     */
    public static int _iposition = 0;
    public static String _nameuser = "";

    public Common __c = null;

    //Modules
public main _main = null;
public todo _todo = null;
public stickers _stickers = null;
public statemanager _statemanager = null;
public slidingpanelsupdown _slidingpanelsupdown = null;
public starter _starter = null;
public dbutils _dbutils = null;
    /**
     * Record for a word with its image file, tag and full text; like every record here, Initialize
     * sets IsInitialized and blanks each field, and toString defers to the runtime's generic type
     * dump.
     */
    public static class _itemword {

        public String Word;
        public String FileName;
        public String Tag;
        public String sComplete;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            Word = "";
            FileName = "";
            Tag = "";
            sComplete = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record for a coin or money item: image file, float value, description, a coin flag and a
     * label.
     */
    public static class _itemmoneda {

        public String FileName;
        public float Valor;
        public String Descrip;
        public boolean blnMoneda;
        public String Mote;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            FileName = "";
            Valor = 0f;
            Descrip = "";
            blnMoneda = false;
            Mote = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record for a fraction picture: image file, numerator and denominator, colour name and a flag
     * for multiple pieces.
     */
    public static class _itemfraccion {

        public String FileName;
        public int Numerador;
        public int Denominador;
        public String Color;
        public boolean blnVarios;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            FileName = "";
            Numerador = 0;
            Denominador = 0;
            Color = "";
            blnVarios = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record for a matching pair with two texts, two images, a choice count and a list of extra
     * elements.
     */
    public static class _itempar {

        public String Par1;
        public String Par2;
        public String ImgText;
        public String ImgBack;
        public int MultiOpcion;
        public List Elements;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            Par1 = "";
            Par2 = "";
            ImgText = "";
            ImgBack = "";
            MultiOpcion = 0;
            Elements = new List();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record for a colour exercise: colour file, two pair texts, a text image and a result image.
     */
    public static class _itemcolor {

        public String FileColor;
        public String Par1;
        public String Par2;
        public String ImgText;
        public String ImgRslt;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            FileColor = "";
            Par1 = "";
            Par2 = "";
            ImgText = "";
            ImgRslt = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Screen configuration record with background, dot and panel image names plus action and image
     * counts.
     */
    public static class _tyconfig {

        public String BackGr;
        public String Punt;
        public String PuntVerd;
        public String PuntRoig;
        public String PanelBack;
        public int NumAction;
        public String ActionBack;
        public String Home;
        public int NumImgPh;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            BackGr = "";
            Punt = "";
            PuntVerd = "";
            PuntRoig = "";
            PanelBack = "";
            NumAction = 0;
            ActionBack = "";
            Home = "";
            NumImgPh = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Named record whose Elements is a fixed String array.
     */
    public static class _item {

        public String Name;
        public String[] Elements;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            // Starts as a zero-length array, so the fill below has nothing to set; callers must
            // assign a new array before storing elements.
            Elements = new String[0];
            Arrays.fill(Elements, "");
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Like _item but with a growable List of elements.
     */
    public static class _itemintrus {

        public String Name;
        public List Elements;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Elements = new List();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record linking a word, its number and the audio file that speaks it.
     */
    public static class _itemwordnum {

        public String Word;
        public int Num;
        public String AudioFile;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            Word = "";
            Num = 0;
            AudioFile = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record for a letter tile: a label wrapper, the letter text and whether it has been placed.
     */
    public static class _tyletter {

        public LabelWrapper lblLetra;
        public String sLetra;
        public boolean blnPosicionada;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            lblLetra = new LabelWrapper();
            sLetra = "";
            blnPosicionada = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Puzzle record with name, image file, translation, element list, image count and grid columns
     * and rows.
     */
    public static class _typuzze {

        public String Name;
        public String FileName;
        public String Trans;
        public List Elements;
        public int NumImgs;
        public int NCol;
        public int NRow;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            FileName = "";
            Trans = "";
            Elements = new List();
            NumImgs = 0;
            NCol = 0;
            NRow = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * State attached to a draggable view: its value, whether it sits inside the target, its
     * starting position for snapping back, a result image path and an audio name.
     */
    public static class _tagdrag {

        public float fValor;
        public boolean blnDentro; //esta dentro
        public float fLeftOrig;//Position original
        public float fTopOrig;
        public String FileRslt; //Path imatge resultat
        public String sAudio;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            fValor = 0f;
            blnDentro = false;
            fLeftOrig = 0f;
            fTopOrig = 0f;
            FileRslt = "";
            sAudio = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Polygon record with image, short and full word, side and vertex counts and an element list.
     */
    public static class _itempoligon {

        public String FileName;
        public String Word;
        public String CompleteWord;
        public int Lados;
        public int Vertices;
        public List Elements;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            FileName = "";
            Word = "";
            CompleteWord = "";
            Lados = 0;
            Vertices = 0;
            Elements = new List();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Polyhedron record with image, short and full word and face, vertex and edge counts.
     */
    public static class _itempoliedre {

        public String FileName;
        public String Word;
        public String CompleteWord;
        public int Caras;
        public int Vertices;
        public int Aristas;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            FileName = "";
            Word = "";
            CompleteWord = "";
            Caras = 0;
            Vertices = 0;
            Aristas = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Pixel rectangle returned by GetPosDiferents and GetPosViewCount.
     */
    public static class _tyview {

        public int Left;
        public int Top;
        public int Width;
        public int Height;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            Left = 0;
            Top = 0;
            Width = 0;
            Height = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record for a moving panel with its view, a tag string and moving, correct and clicked flags.
     */
    public static class _tynave {

        public ConcreteViewWrapper pnlNave;
        public String strTag;
        public boolean blnIsMoving;
        public boolean blnIsOk;
        public boolean blnClicked;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            pnlNave = new ConcreteViewWrapper();
            strTag = "";
            blnIsMoving = false;
            blnIsOk = false;
            blnClicked = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Inserts a score into the ranked per-activity table. GetID counts the strictly better scores
     * to get a zero-based rank, UpdatePosition shifts every row after that rank down one place,
     * and the new row takes id rank+1. For activities other than "Ordenar", lower scores rank
     * higher. Example with ids 1,2,3 holding 5,8,12 and a new 9: GetID returns 2, the 12 moves
     * from id 3 to id 4, the 9 is stored as id 3, and rows above NumberOfScores are then dropped.
     */
    public static String _addscore(BA ba, String sName, int iScore, String sAct, String sDescr) throws Exception {
        try {

            Common.LogImpl("112058626", "AddScore Name =" + sName + "Score=" + BA.NumberToString(iScore) + ", Actividad=" + sAct + ",Descrip=" + sDescr, 0);

            int iID = 0;

            // GetID returns 0 on any error, which would file the score at the top.
            iID = _getid(ba, iScore, sAct);

            // Must run before the insert, otherwise the new row would also be shifted by the id+1
            // update.
            _updateposition(ba, iID, sAct);
            // Saved while still zero-based, so GetPosition reports 2 for the third place in the
            // example above.
            _iposition = iID;

            // Ids in the table are one-based ranks.
            iID = iID + 1;

            String s = "INSERT INTO highscore (id,name,score,actividad,descripc,fecha) VALUES(?,?,?,?,?,?)";

            // Date and time text use the current DateTime formats, joined by a space.
            String sDate = (DateTime.Date(DateTime.getNow())) + " " + (DateTime.Time(DateTime.getNow()));

            _sql.ExecNonQuery2(s, anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{iID, sName, iScore, sAct, sDescr, sDate}));

            Common.LogImpl("112058635", "INSERT INTO highscore (id,name,score,actividad,descripc,fecha) VALUES(" + BA.NumberToString(iID) + "," + sName + "," + BA.NumberToString(iScore) + "," + sAct + "," + sDescr + "," + sDate + ")", 0);

            // Trims the table to the best NumberOfScores entries of this activity; with 10 kept,
            // the row pushed to id 11 is removed.
            s = "DELETE FROM highscore WHERE id >= ? and actividad=? ";
            _sql.ExecNonQuery2(s, anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_numberofscores + 1, sAct}));
            Common.LogImpl("112058637", "DELETE FROM highscore WHERE id >=NumberOfScores+1  and actividad=" + sAct, 0);

            // Recomputed after the trim, so the threshold reflects the final kept rows.
            _lowestscore = _getlowestscore(ba, sAct);

            Common.LogImpl("112058639", "LowestScore " + BA.NumberToString(_lowestscore), 0);

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("112058641", "AddScore " + anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);

        }

        return "";
    }

    /**
     * Plays the shared click sound for a pressed image unless sounds are muted; "arbre.png" and
     * "flor.png" are deliberately silent.
     */
    public static String _buttonsound(BA ba, String str_imagenpulsada) throws Exception {
        try {

            if (_blnmutesounds) {
            } else {
                switch (BA.switchObjectToInt(str_imagenpulsada, "arbre.png", "flor.png"))  {
                    case 0: 
                    case 1: 
                     break;

                    default: {

                        // SoundPool arguments are sample id, left and right volume 1, priority 1,
                        // no loop (0) and normal rate 1; the returned stream id is kept.
                        _playmusicid = _sounds.Play(_musicid, 1, 1, 1, 0, 1);
                        break;
                    }
                }
            }

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("111862027", "modUtil.ButtonSound " + anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
        }

        return "";
    }

    /**
     * Classifies the device from its layout scale and pixel size and stores the label in
     * _devicetype, also setting _blnsizetextbig for tablets.
     */
    public static String _checkdevicetype(BA ba) throws Exception {
        LayoutValues lay = new LayoutValues();
        lay = Common.GetDeviceLayoutValues(ba);
        // Exact float match on the scale; any other scale, such as 3, matches no case and leaves
        // _devicetype as it was.
        switch (BA.switchObjectToInt(lay.Scale, 2f, 1.5f, 1f, 0.75f))  {
            case 0: 
             {
                _devicetype = "Smartphone 5";
                break;
            }
            case 1: 
            {
                // At scale 1.5, both sides must be at most 1100 px to count as a phone; 1920x1080
                // becomes Tablet 7.
                if (lay.Width <= 1100 && lay.Height <= 1100) {
                    _devicetype = "Smartphone 3.5";
                } else {
                    _devicetype = "Tablet 7";
                    _blnsizetextbig = true;
                }
                break;
            }
            case 2: 
             {
                if (lay.Width <= 1100 && lay.Height <= 1100) {
                    // At scale 1, only screens under 550 px on both sides are phones; 480x800 has
                    // a side of 800 and so becomes Tablet 7, and 800x1280 exceeds 1100 and becomes
                    // Tablet 10.
                    if (lay.Width < 550 && lay.Height < 550) {
                        _devicetype = "Smartphone 3.5";
                    } else {
                        _devicetype = "Tablet 7";
                        _blnsizetextbig = true;
                    }
                } else {
                    _devicetype = "Tablet 10";
                    _blnsizetextbig = true;
                }
                break;
            }
            case 3: 
             {
                _devicetype = "Smartphone 3";
                break;
            }
        }
        ;
        Common.LogImpl("111599900", "DeviceType " + _devicetype, 0);
        return "";
    }

    /**
     * Floors rather than rounds, so 2.9 becomes 2 and -2.5 becomes -3; strings are parsed first,
     * and non-numeric input throws.
     */
    public static int _cint(BA ba, Object objValor) throws Exception {
        return (int) (anywheresoftware.b4a.keywords.Common.Floor(BA.ObjectToNumber(objValor)));
    }

    /**
     * Same flooring as _cint but keeps the full long range.
     */
    public static long _clng(BA ba, Object objValor) throws Exception {
        return (long) (anywheresoftware.b4a.keywords.Common.Floor(BA.ObjectToNumber(objValor)));
    }

    /**
     * Formats a second count as minutes and seconds, each padded to at least two digits: 125 gives
     * "02:05" and 6000 gives "100:00".
     */
    public static String _converttotimeformat(BA ba, long ltotalSeconds) throws Exception {
        String strreturn = "";

        try {
            long lMinuts = 0;
            long lSeconds = 0;
            // Dividing by 60 as a double and flooring gives whole minutes; the remainder below
            // gives the leftover seconds.
            lMinuts = (long) (anywheresoftware.b4a.keywords.Common.Floor(ltotalSeconds / (double) 60));
            lSeconds = ltotalSeconds % 60;
            strreturn = anywheresoftware.b4a.keywords.Common.NumberFormat(lMinuts, 2, 0) + ":" + anywheresoftware.b4a.keywords.Common.NumberFormat(lSeconds, 2, 0);

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("111927561", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
        }

        return strreturn;
    }

    /**
     * Copies the database from the assets to internal storage only when no copy exists yet, so an
     * existing internal file with its saved scores is never overwritten; returns the internal
     * folder to open the database from.
     */
    public static String _copydbfromassets(BA ba, String _dbfilename) throws Exception {

        String sDirInternal = File.getDirInternal();

        // Copio el fichero de la base de datos
        if (File.Exists(sDirInternal, _dbfilename) == false) {
            File.Copy(File.getDirAssets(), _dbfilename, sDirInternal, _dbfilename);
        }

        return sDirInternal;
    }

    /**
     * Concatenating with an empty string makes the result non-null text even when the conversion
     * gives null.
     */
    public static String _cstr(BA ba, Object objValor) throws Exception {
        return "" + BA.ObjectToString(objValor);
    }

    /**
     * Clears the ListView and fills it with the rows of a query, attaching each row's String array
     * as the item's return value.
     */
    public static String _executelstview(BA ba, anywheresoftware.b4a.sql.SQL _db, String _select, String[] _params, int _maxsize, anywheresoftware.b4a.objects.ListViewWrapper _lstv, boolean _tlines, boolean _conimg, boolean _updrow, int _rowupd) throws Exception {
        _lstv.Clear();

        List lt_result = new List();

        CanvasWrapper.BitmapWrapper objBmp = new CanvasWrapper.BitmapWrapper();
        // A _maxsize of zero or less loads every row.
        lt_result = _executememotable(ba, _db, _select, _params, _maxsize);

        String[] arItem = new String[]{};
        Arrays.fill(arItem, "");

        int lastRow = lt_result.getSize() - 1;
        for (int ii = 0; ii <= lastRow; ii++) {
            arItem = (String[]) (lt_result.Get(ii));

            // The row selected by _rowupd always uses the two-line-with-bitmap layout, whatever
            // _tlines says, so it stands out from the other rows.
            if (_updrow && _rowupd == ii) { //Resalto la fila
                if (_conimg) {
                    // With _conimg the first line is "col0. col1" and the second is col2, so rows
                    // need at least three columns; otherwise col0 and col1 are used.
                    _lstv.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(arItem[(0)] + ". " + arItem[(1)]), BA.ObjectToCharSequence(arItem[(2)]), (Bitmap) (anywheresoftware.b4a.keywords.Common.Null), arItem);
                } else {
                    _lstv.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(arItem[(0)]), BA.ObjectToCharSequence(arItem[(1)]), (Bitmap) (objBmp.getObject()), arItem);
                }
            } else {
                if (_tlines) {
                    if (_conimg) {
                        _lstv.AddTwoLines2(BA.ObjectToCharSequence(arItem[(0)] + ". " + arItem[(1)]), BA.ObjectToCharSequence(arItem[(2)]), arItem);
                    } else {
                        _lstv.AddTwoLines2(BA.ObjectToCharSequence(arItem[(0)]), BA.ObjectToCharSequence(arItem[(1)]), arItem);
                    }
                } else {
                    // Single-line mode shows only the first column.
                    _lstv.AddSingleLine2(BA.ObjectToCharSequence(arItem[(0)]), arItem);
                }
            }
        }

        return "";
    }

    /**
     * Runs a query and returns a List of String arrays, one per row, with columns read by index. A
     * null parameter array runs the query without binding.
     */
    public static List _executememotable(BA ba, anywheresoftware.b4a.sql.SQL _db, String _select, String[] _params, int _maxsize) throws Exception {

        anywheresoftware.b4a.sql.SQL.CursorWrapper objCS = new SQL.CursorWrapper();

        if (_params != null) {
            objCS = (SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db.ExecQuery2(_select, _params)));
        } else {
            objCS = (SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db.ExecQuery(_select)));
        }
        Common.LogImpl("112451847", "ExecuteMemoryTable: " + _select, 0);

        List res = new List();

        res.Initialize();

        int limit = 0;

        // A positive _maxsize caps the row count, so asking for 5 rows of a 3-row result still
        // reads only 3.
        if (_maxsize > 0) {  //Ultima posición de la lista (Hacer segura la llectura limitando el algoritmo a su valor min.)
            limit = Math.min(_maxsize, objCS.getRowCount());
        } else {
            limit = objCS.getRowCount();
        }
        int lastRow = limit - 1;

        for (int ii = 0; ii <= lastRow; ii++) {
            objCS.setPosition(ii);

            String[] sColVal = new String[]{}; //lista que contiene los valores leidos de la base de datos (datos de cada fila)
            Arrays.fill(sColVal, "");
            //-- Create a row for one entry from the database.
            sColVal = new String[(objCS.getColumnCount())];

            int lastColumn = objCS.getColumnCount() - 1;
            for (int j = 0; j <= lastColumn; j++) {

                // Columns are read by position, so the order of the SELECT list decides the array
                // order.
                sColVal[j] = objCS.GetString2(j);
            }
            res.Add(sColVal);
        }
        // The cursor is closed once all the chosen rows have been copied out.
        objCS.Close();

        return res;
    }

    /**
     * A clock minute hand turns 6 degrees per minute (360/60): 15 minutes gives 90.
     */
    public static float _getangleminuts(BA ba, int iMinuts) throws Exception {
        float fReturn = 0;
        fReturn = iMinuts * 6;
        return fReturn;
    }

    /**
     * An hour hand turns 30 degrees per hour (360/12): 3 gives 90; 15 gives 450, the same position
     * as 90.
     */
    public static float _getanglevara(BA ba, int iHour) throws Exception {
        float fReturn = 0;
        fReturn = iHour * 30;
        return fReturn;
    }


    /**
     * Returns the language code for _elengua by matching it against the language constants in the
     * order English, Spanish, French, German; with the defaults, 1 gives "EN" and 0 gives "DE". A
     * value that matches none returns "".
     */
    public static String _getcntlanguaje(BA ba) throws Exception {
        String sCnt = "";
        switch (BA.switchObjectToInt(_elengua, _elangl, _elespa, _elfrances, _eldeutsch))  {
            case 0: 
             {
                sCnt = _cnt_en;
                break;
            }
            case 1: {
                sCnt = _cnt_esp;
                break;
            }
            case 2: 
            {
                sCnt = _cnt_fr;
                break;
            }
            case 3: 
             {
                sCnt = _cnt_de;
                break;
            }
        }
        ;
        return sCnt;
    }

    /**
     * Reads the single version value from DBVersion and truncates it, so "3.0" gives 3. A missing
     * table or null result raises an error, is logged, and returns 0.
     */
    public static int _getdbversion(BA ba, anywheresoftware.b4a.sql.SQL _sql) throws Exception {
        int iVersion = 0;
        try {

            String sCntlg;

            sCntlg = _sql.ExecQuerySingleResult("SELECT version FROM DBVersion");

            iVersion = (int) (Double.parseDouble(sCntlg));

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("111730950", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
        }
        return iVersion;
    }

    /**
     * Returns the zero-based rank a score would take: the count of strictly better scores in the
     * same activity. For "Ordenar" higher scores are better; for every other activity lower scores
     * are better. Equal scores are not counted, so a new tie is placed ahead of older equal
     * scores.
     */
    public static int _getid(BA ba, int _iscore, String _sactividad) throws Exception {
        try {

            String strSQL = "";

            if (_sactividad.equals("Ordenar")) {
                strSQL = "SELECT count(*) FROM highscore where Score>? and Actividad=?";
            } else {
                strSQL = "SELECT count(*) FROM highscore where Score<? and Actividad=?";
            }

            int iActN = (int) (Double.parseDouble(_sql.ExecQuerySingleResult2(strSQL, new String[]{BA.NumberToString(_iscore), _sactividad})));
            Common.LogImpl("111993099", "GetID query= " + strSQL, 0);
            return iActN;
        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("111993103", "GetID " + anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
        }
        return 0;
    }

    /**
     * Returns the score a new entry must beat to enter the table for an activity. With fewer than
     * NumberOfScores rows it returns 0 for "Ordenar" and 9999 otherwise, so any ordinary score
     * qualifies. When the table is full it sorts best first and reads entry NumberOfScores-1,
     * which is the 10th and last kept score. Errors return 0.
     */
    public static int _getlowestscore(BA ba, String _sactividad) throws Exception {

        try {

            int iLowestScore = 0;

            List lt_PuntsResult = new List();

            String strSQL = "SELECT count(*) FROM highscore where actividad=?";

            int iActN = (int) (Double.parseDouble(_sql.ExecQuerySingleResult2(strSQL, new String[]{_sactividad})));

            if (iActN < _numberofscores) {
                if (_sactividad.equals("Ordenar")) {
                    iLowestScore = 0;
                } else {
                    iLowestScore = 9999;
                }
            } else {
                if (_sactividad.equals("Ordenar")) {               // ORDER BY <column> DESC
                    lt_PuntsResult = _executememotable(ba, _sql, "SELECT score FROM highscore where actividad=? ORDER BY score desc", new String[]{_sactividad}, 0);
                } else {
                    lt_PuntsResult = _executememotable(ba, _sql, "SELECT score FROM highscore where actividad=? ORDER BY score asc", new String[]{_sactividad}, 0);
                }

                String[] arItem = new String[]{};
                Arrays.fill(arItem, "");
                // Index is zero-based, so with 10 kept scores this reads the tenth row.
                arItem = (String[]) (lt_PuntsResult.Get(_numberofscores - 1));
                String aItem = arItem[(0)];

                iLowestScore = (int) (Double.parseDouble(aItem));
            }
            return iLowestScore;
        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("112189718", "GetLowestScore " + anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
        }
        return 0;
    }

    /**
     * Looks up the spoken word for a number in the AudioNum table for the current language code;
     * any error gives "".
     */
    public static String _getnomnum(BA ba, int vNum) throws Exception {
        String strResul = "";
        try {

            String strSQL = "SELECT Word FROM AudioNum where Num=? and Languaje=?";

            strResul = _sql.ExecQuerySingleResult2(strSQL, new String[]{BA.NumberToString(vNum), _getcntlanguaje(ba)});

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("112779525", "GetNomNum " + anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
            strResul = "";
        }
        return strResul;
    }

    /**
     * Same lookup as GetNomNum but in the Ordinales table, giving the ordinal word.
     */
    public static String _getnomordinal(BA ba, int vNum) throws Exception {
        String strResul = "";
        try {

            String strSQL = "SELECT Word FROM Ordinales where Num=? and Languaje=?";

            strResul = _sql.ExecQuerySingleResult2(strSQL, new String[]{BA.NumberToString(vNum), _getcntlanguaje(ba)});

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("112713989", "GetNomOrdinal " + anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
            strResul = "";
        }
        return strResul;
    }

    /**
     * Builds a square for one of six preset spots (0 to 5) whose side is 23% of the activity
     * height. On a 1280x720 activity, spot 0 gives left 320, top 72 and side 165. Any other spot
     * leaves left and top at 0. An error returns null.
     */
    public static _tyview _getposdiferents(BA ba, int _id, int _ipos) throws Exception {

        double top = 0;
        double leftv = 0;
        double heightv = 0;

        _tyview pview = new _tyview();

        try {
            pview.Initialize();

            heightv = anywheresoftware.b4a.keywords.Common.PerYToCurrent(23f, ba);

            switch (_ipos) {
                case 0:{
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(25f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(10f, ba);
                    break;
                }
                case 1: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(15f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(70f, ba);
                    break;
                }
                case 2: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(40f, ba);
                    break;
                }
                case 3: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(35f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(75f, ba);
                    break;
                }
                case 4: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(15f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(55f, ba);
                    break;
                }
                case 5: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(70f, ba);
                    break;
                }
            }
            ;

            pview.Height = (int) (heightv);
            pview.Left = (int) (leftv);
            pview.Top = (int) (top);
            // Width is taken from the height value on purpose to make the view square.
            pview.Width = (int) (heightv);

            return pview;

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("111403303", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
        }

        return null;
    }

    /**
     * Zero-based rank stored by the last AddScore.
     */
    public static int _getposition(BA ba) throws Exception {
        return _iposition;
    }

    /**
     * Same square sizing as GetPosDiferents but with fourteen preset spots (0 to 13) spread over
     * the screen in percent coordinates; other values give left and top 0.
     */
    public static _tyview _getposviewcount(BA ba, int _id, int _ipos) throws Exception {

        double top = 0;
        double leftv = 0;
        double heightv = 0;

        _tyview pview = new _tyview();

        try {
            pview.Initialize();

            heightv = anywheresoftware.b4a.keywords.Common.PerYToCurrent(23f, ba);

            switch (_ipos) {
                case 0: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(20f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(40f, ba);
                    break;
                }
                case 1: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(45f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(40f, ba);
                    break;
                }
                case 2: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(70f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(40f, ba);
                    break;
                }
                case 3: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(70f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(10f, ba);
                    break;
                }
                case 4: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(33f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(15f, ba);
                    break;
                }
                case 5: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(65f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(62f, ba);
                    break;
                }
                case 6: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(52f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(9f, ba);
                    break;
                }
                case 7: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(80f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(37f, ba);
                    break;
                }
                case 8: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(48f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(68f, ba);
                    break;
                }
                case 9: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(29f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(65f, ba);
                    break;
                }
                case 10: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(7f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(45f, ba);
                    break;
                }
                case 11: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(80f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(69f, ba);
                    break;
                }
                case 12: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(15f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(10f, ba);
                    break;
                }
                case 13: {
                    leftv = anywheresoftware.b4a.keywords.Common.PerXToCurrent(7f, ba);
                    top = anywheresoftware.b4a.keywords.Common.PerYToCurrent(68f, ba);
                    break;
                }
            }
            ;

            pview.Height = (int) (heightv);
            pview.Left = (int) (leftv);
            pview.Top = (int) (top);
            pview.Width = (int) (heightv);

            return pview;

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("111337793", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
        }

        return null;
    }

    /**
     * Returns the localized text named _itext for the current language from the Strings table, or
     * vDefault when the row is missing (null result) or the query fails.
     */
    public static String _getstring(BA ba, String _itext, String vDefault) throws Exception {

        String strResult = "";
        String strSQL = "";

        try {

            strSQL = "Select Resource from Strings where Languaje =? and Name=?";

            strResult = _sql.ExecQuerySingleResult2(strSQL, new String[]{_getcntlanguaje(ba), _itext});

            if (strResult != null) {
                vDefault = strResult;
            }

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("111796491", "GetString " + strSQL + " vDefault=" + vDefault + " Error: " + anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
        }

        return vDefault;
    }

    /**
     * Scans only the direct children of the panel, in order, and returns the first whose tag
     * equals sTag; nested panels are not searched. It returns null when nothing matches or when an
     * error is caught.
     */
    public static ConcreteViewWrapper _getviewbytagfrompanel(BA ba, String sTag, anywheresoftware.b4a.objects.PanelWrapper objPanel) throws Exception {
        ConcreteViewWrapper pViewf = new ConcreteViewWrapper();
        try {
            ConcreteViewWrapper pView = new ConcreteViewWrapper();

            int n = objPanel.getNumberOfViews() - 1;

            for (int x = 0; x <= n; x++) {
                pView = objPanel.GetView(x);

                Object strTagp = pView.getTag();

                // Object equality, so a tag must be a String with the same text to match; a number
                // tag never matches a string.
                if (strTagp.equals(sTag)) {
                    pViewf = pView;
                    return pViewf;
                }
            }

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("112845069", "getViewbyTagFromPanel " + sTag + " " + anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
        }

        return null;
    }

    /**
     * Plain String.indexOf: the start index and the result are zero-based, and -1 means not found.
     */
    public static int _instr(BA ba, String Cadena, String cCaracter, int _nIni) throws Exception {
        return Cadena.indexOf(cCaracter, _nIni);
    }

    /**
     * Checks whether the value is one whole upper-case letter of the current alphabet. Wrapping it
     * in pipes before searching the pipe-delimited list means "AB" never matches, and lower case
     * "a" fails.
     */
    public static boolean _islletra(BA ba, Object _sletra) throws Exception {
        boolean blnLetra = false;
        try {

            String sEncabezado = "";

            // Only the Spanish alphabet includes "LL" and "Ñ", so "LL" counts as a letter only
            // when Spanish is selected.
            if (_elengua == _elespa) {
                sEncabezado = "|A|B|C|D|E|F|G|H|I|J|K|L|LL|M|N|Ñ|O|P|Q|R|S|T|U|V|W|X|Y|Z|";
            } else {
                sEncabezado = "|A|B|C|D|E|F|G|H|I|J|K|L|M|N|O|P|Q|R|S|T|U|V|W|X|Y|Z|";
            }

            String sLetralf = "|" + BA.ObjectToString(_sletra) + "|";
            if (_instr(ba, sEncabezado, sLetralf, 0) != -1) {
                blnLetra = true;
            }

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
        }
        return blnLetra;
    }

    /**
     * True when the value converts to a number; any conversion error gives false and is kept as
     * the last exception.
     */
    public static boolean _isnumeric(BA ba, Object sNum) throws Exception {
        boolean blnNum = false;
        try {
            BA.ObjectToNumber(sNum);
            blnNum = true;
        } catch (Exception e1) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e1);
            blnNum = false;
        }
        return blnNum;
    }

    /**
     * Classifies the device on first use, then reports whether its class name starts with
     * "Tablet"; an unknown scale leaves the name empty and gives false.
     */
    public static boolean _istablet(BA ba) throws Exception
    {
        boolean blnReturn = false;

        try {
            if (_devicetype.length() == 0) {
                _checkdevicetype(ba);
            }
            if ((_left(ba, _devicetype, 6)).equals("Tablet")) {
                blnReturn = true;
            }

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("111534349", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
        }
        return blnReturn;
    }

    /**
     * Clamps the count to the string length, so _left("Tab", 6) gives "Tab"; a negative count
     * throws.
     */
    public static String _left(BA ba, String StrIn, long icarac) throws Exception {
        return StrIn.substring(0, (int) ((icarac > StrIn.length()) ? StrIn.length() : icarac));
    }

    public static long _len(BA ba, String sIn) throws Exception {
        return sIn.length();
    }

    /**
     * One-based start with a character count: _mid("ABCDE", 2, 3) gives "BCD"; there is no
     * clamping, so running past the end throws.
     */
    public static String _mid(BA ba, String sIn, int lIni, int icarac) throws Exception {
        return sIn.substring((lIni - 1), (lIni + icarac - 1));
    }

    /**
     * Sets the starting value of every global and must run before any other routine. Where a field
     * is assigned twice in a row, the second value is the one that stays.
     */
    public static String _process_globals() throws Exception {

        _blnwonsticker = false;
        _blnwonsticker = false;
        _blnmutemusic = false;
        _blnmutesounds = false;
        _blnvibrate = false;
        _blnvibrate = true;
        _devicetype = "";
        _blnsizetextbig = false;
        _blncookiechoices = false;
        _blnconsentform = false;
        _adsuserconsent = "";
        _adsnpauserconsent = "";
        _adsnpauserconsent = "yes";
        _adsnouserconsent = "";
        _adsnouserconsent = "no";
        _adsmarketuserconsent = "";
        _adsmarketuserconsent = "market";
        _elengua = 0;
        // English is the starting language, so GetCntLanguaje returns "EN" until _elengua changes.
        _elengua = (int) (1);
        _eldeutsch = (int) (0);
        _eldeutsch = (int) (0);
        _elangl = 0;
        _elangl = (int) (1);
        _elespa = 0;
        _elespa = (int) (2);
        _elfrances = 0;
        _elfrances = (int) (3);
        _cnt_de = "";
        _cnt_de = "DE";
        _cnt_esp = "";
        _cnt_esp = "ES";
        _cnt_en = "";
        _cnt_en = "EN";
        _cnt_fr = "";
        _cnt_fr = "FR";
        // Only the pool object is created here; no samples are loaded.
        _sounds = new SoundPoolWrapper();
        _musiquetaid = (int) (0);
        _playmusiqueta = (int) (0);
        _musicid = (int) (0);
        _playmusicid = (int) (0);
        _playokid = (int) (0);
        _playcrashid = (int) (0);
        _playpuzid = (int) (0);
        _playefectid = (int) (0);
        _playwaterid = (int) (0);
        _playplingid = (int) (0);
        _playblablabla = (int) (0);
        _playtick = (int) (0);
        _playmagicalid = (int) (0);
        _playmuelleid = (int) (0);
        _playjumpid = (int) (0);
        _crashid = (int) (0);
        _okid = (int) (0);
        _puzid = (int) (0);
        _efectid = (int) (0);
        _waterid = (int) (0);
        _plingid = (int) (0);
        _blablablaid = (int) (0);
        _tickid = (int) (0);
        _magicalid = (int) (0);
        _muelleid = (int) (0);
        _jumpid = (int) (0);
        _playyesid = (int) (0);
        _playsuperid = (int) (0);
        _playohyeahid = (int) (0);
        _playnoid = (int) (0);
        _playoppsid = (int) (0);
        _playohid = (int) (0);
        _playsooooh = (int) (0);
        _playsodacsa = (int) (0);
        _playsotada = (int) (0);
        _playsopop = (int) (0);
        _playsoovni = (int) (0);
        _playsoaplause = (int) (0);
        _yesid = (int) (0);
        _superid = (int) (0);
        _ohyeahid = (int) (0);
        _noid = (int) (0);
        _oppsid = (int) (0);
        _ohid = (int) (0);
        _sooooh = (int) (0);
        _sodacsa = (int) (0);
        _sotada = (int) (0);
        _sopop = (int) (0);
        _soovni = (int) (0);
        _soaplause = (int) (0);
        _blnhomeclick = false;
        _blnactnum = false;
        _blnactnum = true;
        _blnactgeom = false;
        _blnactgeom = true;
        _blnactabc = false;
        _blnactabc = true;
        _blnactcolors = false;
        _blnactcolors = true;
        _blnactombres = false;
        _blnactombres = true;
        _blnactmemo = false;
        _blnactmemo = true;
        _blnactseries = false;
        _blnactseries = true;
        _blnactpuzles = false;
        _blnactpuzles = true;
        // Unopened SQL object; the database must be opened on it before any query helper is used.
        _sql = new SQL();
        _dbfilename = "";
        _dbfilename = "misanoPreK.db";
        _dbfiledir = "";
        _audiolletres = new Map();
        _audionumbermap = new Map();
        _audiomap = new Map();
        _playsoid = (int) (0);
        _playnumberid = (int) (0);
        _playlletraid = (int) (0);
        _soid = new int[(int) (0)];
        ;
        _numberid = new int[(int) (14)];
        ;
        _solletres = new int[(int) (0)];
        ;
        _numberofscores = 0;
        // Top-ten tables: AddScore keeps ids 1 to 10 for each activity.
        _numberofscores = (int) (10);
        _lowestscore = 0;
        _iposition = 0;
        _nameuser = "";
        return "";
    }

    /**
     * Deletes every high score of every activity. Returns "" on success and "0" when the delete
     * fails.
     */
    public static String _resetscores(BA ba) throws Exception {
        String strResult = "";
        try {

            _sql.ExecNonQuery("DELETE FROM highscore");

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("112255236", "ResetScores " + anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
            strResult = BA.NumberToString(0);
        }

        return strResult;
    }

    /**
     * Clamps the count like _left: _right("ABCDE", 2) gives "DE" and _right("ABCDE", 10) gives the
     * whole string.
     */
    public static String _right(BA ba, String StrIn, long icarac) throws Exception {
        long n = (icarac > StrIn.length()) ? StrIn.length() : icarac;
        return StrIn.substring((int) (StrIn.length() - n));
    }

    /**
     * Resolves two animation resources by their field names in the app's R$anim class through
     * reflection, then applies them as the current activity's pending transition. Android honours
     * this only right after the activity is started or finished. An unknown name throws out of
     * this method.
     */
    public static String _setanimation(BA ba, String AnimationID1, String AnimationID2) throws Exception {
        anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
        String pack = BA.ObjectToString(r.GetStaticField("anywheresoftware.b4a.BA", "packageName"));

        // Resolve the animation resource ids by name and apply them to the current activity
        int aID = (int) (BA.ObjectToNumber(r.GetStaticField(pack + ".R$anim", AnimationID1)));
        int aID2 = (int) (BA.ObjectToNumber(r.GetStaticField(pack + ".R$anim", AnimationID2)));
        r.Target = r.GetActivity((ba.processBA == null ? ba : ba.processBA));
        r.RunMethod4("overridePendingTransition", new Object[]{aID, aID2}, new String[]{"java.lang.int", "java.lang.int"});

        return "";
    }

    /**
     * Replaces the letter audio id array with a fresh zeroed one of the given size, discarding
     * earlier ids; a negative size is caught and logged, leaving the old array in place.
     */
    public static String _setaudiolletres(BA ba, int iSize) throws Exception {
        try {
            _solletres = new int[iSize];
        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("110485764", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
        }
        return "";
    }

    /**
     * Same reallocation as SetAudioLletres, for _soid.
     */
    public static String _setaudiomapsize(BA ba, int iSize) throws Exception {
        try {
            _soid = new int[iSize];
        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("110420228", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
        }
        return "";
    }

    /**
     * Same reallocation, for _numberid, replacing its initial 14 slots.
     */
    public static String _setaudionumbermapsize(BA ba, int iSize) throws Exception {
        try {
            _numberid = new int[iSize];
        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("110354692", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
        }
        return "";
    }

    /**
     * Shrinks the label's font one point at a time from _fsizestart until the measured multiline
     * text fits the label height or the size is no longer above _fsizeend. Starting at 30 with a
     * fit at 22 takes eight steps. With a fractional gap, such as an end of 14.5, the loop can
     * stop one step below it at 14.
     */
    public static String _setlabeltextsize(BA ba, anywheresoftware.b4a.objects.LabelWrapper _lbltext, String _str, float _fsizestart, float _fsizeend) throws Exception {
        try {

            StringUtils objString = new StringUtils();

            float fSize = _fsizestart;

            _lbltext.setTextSize(fSize);

            int hText = objString.MeasureMultilineTextHeight(_lbltext.getObject(), BA.ObjectToCharSequence(_str));

            // The size check stops the loop even when the text never fits; if _fsizestart is not
            // above _fsizeend, only the start size is applied.
            while (hText > _lbltext.getHeight() && fSize > _fsizeend) {
                fSize = fSize - 1;
                _lbltext.setTextSize(fSize);
                hText = objString.MeasureMultilineTextHeight(_lbltext.getObject(), BA.ObjectToCharSequence(_str));
            }

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("112517390", "SetLabelTextSize " + anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(), 0);
        }
        return "";
    }

    /**
     * The separator is a regular expression, so "." or "|" must be escaped to split on the literal
     * character.
     */
    public static String[] _split(BA ba, String Text, String Separator) throws Exception {
        return Regex.Split(Separator, Text);
    }

    /**
     * Moves every row of the activity with an id above _iid down one rank to free id _iid+1 for
     * the score AddScore inserts next.
     */
    public static String _updateposition(BA ba, int _iid, String _sactividad) throws Exception {
        try {

            String strSQL = "UPDATE highscore set ID = ID+1 where id>? and actividad=?";
            _sql.ExecNonQuery2(strSQL, Common.ArrayToList(new Object[]{_iid, _sactividad}));

            Common.LogImpl("112124163", "UPDATE highscore set ID = ID+1 where id>" + BA.NumberToString(_iid) + " and actividad=" + _sactividad, 0);

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("112124165", "AddScore " + Common.LastException(ba).getMessage(), 0);
        }

        return "";
    }
}
