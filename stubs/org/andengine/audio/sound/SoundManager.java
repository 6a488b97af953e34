// Stand-in for AndEngine's SoundManager: no audio device; nothing to manage.
package org.andengine.audio.sound;

public class SoundManager {
}
