// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory, which the library keeps private.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import java.util.List;

public interface TrackInfoFactory {
	List<?> create(int trackType, TrackGroup group, int[] tracks);
}
