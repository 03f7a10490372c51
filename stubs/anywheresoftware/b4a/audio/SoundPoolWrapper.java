// Stand-in for the B4A runtime's SoundPool, written from this project's callers; not the original.
package anywheresoftware.b4a.audio;

import android.media.SoundPool;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
	public void Initialize(int maxStreams) {
		setObject(new SoundPool.Builder().setMaxStreams(maxStreams).build());
	}

	/** Loads a sound by path; one from the assets is copied to the internal folder first. */
	public int Load(String dir, String fileName) throws IOException {
		// Unlike B4A, which loads an asset sound through its file descriptor, this stub copies the
		// asset into the internal folder once and loads it from that path.
		if (dir.equals(File.getDirAssets())) {
			if (!File.Exists(File.getDirInternal(), fileName))
				File.Copy(dir, fileName, File.getDirInternal(), fileName);
			dir = File.getDirInternal();
		}
		return getObject().load(new java.io.File(dir, fileName).getPath(), 1);
	}

	public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return getObject().play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}
}
