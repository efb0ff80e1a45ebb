/*
 * Parcelable.Creator shared by many parcelable types, with type choosing which class is read or
 * which array is made. createFromParcel mostly calls the target's Parcel constructor. For several
 * types it reads fields inline, so the read order must match how those objects were written.
 * newArray mirrors the same mapping, and both switches must stay in step: types 0 through 28 each
 * map to one class, and any other value falls to PrivateCommand.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.media3.common.util.Assertions;
import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.container.Mp4LocationData;
import androidx.media3.container.Mp4TimestampData;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.flac.PictureFrame;
import androidx.media3.extractor.metadata.icy.IcyHeaders;
import androidx.media3.extractor.metadata.icy.IcyInfo;
import androidx.media3.extractor.metadata.id3.ApicFrame;
import androidx.media3.extractor.metadata.id3.BinaryFrame;
import androidx.media3.extractor.metadata.id3.ChapterFrame;
import androidx.media3.extractor.metadata.id3.ChapterTocFrame;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.GeobFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;
import androidx.media3.extractor.metadata.id3.MlltFrame;
import androidx.media3.extractor.metadata.id3.PrivFrame;
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.material.datepicker.DateValidatorPointForward;

import java.util.Objects;

public final class ParcelableFactory implements Parcelable.Creator {
    /**
     * Selects the target class. It is fixed per instance, so one instance serves exactly one type.
     */
    public final int type;

    public ParcelableFactory(final int type) {
        this.type = type;
    }

    /**
     * Consumes the parcel from its current position. The switch picks the reader by type, and each
     * case returns a new object or null.
     */
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.type) {
            // Covers every type outside 0–28, including negative values.
            default: {
                return new PrivateCommand(parcel);
            }
            case 28: {
                return new PrivFrame(parcel);
            }
            case 27: {
                return new PlaybackStateCompat(parcel);
            }
            case 26: {
                return new PictureFrame(parcel);
            }
            case 25: {
                // Reads five ints in the order c, e, f, g, d. The writer must use the same order,
                // or the values land in the wrong fields.
                final ParcelableVolumeInfo info = new ParcelableVolumeInfo();
                info.c = parcel.readInt();
                info.e = parcel.readInt();
                info.f = parcel.readInt();
                info.g = parcel.readInt();
                info.d = parcel.readInt();
                return info;
            }
            case 24: {
                return new ParcelImpl(parcel);
            }
            case 23: {
                return new Mp4TimestampData(parcel);
            }
            case 22: {
                return new Mp4LocationData(parcel);
            }
            case 21: {
                return new MotionPhotoMetadata(parcel);
            }
            case 20: {
                return new MlltFrame(parcel);
            }
            case 19: {
                // Reads the wrapped token with a null class loader, meaning the default loader,
                // and wraps it in a compat Token.
                final Parcelable parcelable = parcel.readParcelable((ClassLoader)null);
                return new MediaSessionCompat$Token(parcelable);
            }
            case 18: {
                return new MediaSessionCompat$QueueItem(parcel);
            }
            case 17: {
                return new MediaMetadataCompat(parcel);
            }
            case 16: {
                // The framework MediaDescription is read first and then converted. If it is null,
                // this case returns null.
                final MediaDescription description = MediaDescription.CREATOR.createFromParcel(parcel);
                if (description != null) {
                    final String mediaId = MediaDescriptionReader.getMediaId(description);
                    final CharSequence title = MediaDescriptionReader.getTitle(description);
                    final CharSequence subtitle = MediaDescriptionReader.getSubtitle(description);
                    // Each plain field is copied from the framework description through
                    // MediaDescriptionReader before the extras are examined.
                    final CharSequence text = MediaDescriptionReader.getDescription(description);
                    final Bitmap iconBitmap = MediaDescriptionReader.getIconBitmap(description);
                    final Uri iconUri = MediaDescriptionReader.getIconUri(description);
                    Bundle bundle = MediaDescriptionReader.getExtras(description);
                    if (bundle != null) {
                        // The extras are passed through ensureClassLoader before any value is read
                        // from them.
                        bundle = SharedHelpers.ensureClassLoader(bundle);
                    }
                    Uri mediaUri;
                    if (bundle != null) {
                        // The media URI may travel inside the extras under this key. With no
                        // extras, no URI is taken from here.
                        mediaUri = (Uri)bundle.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    else {
                        mediaUri = null;
                    }
                    Bundle extras = null;
                    // With no URI in the bundle, the bundle is kept as the extras. With a URI, a
                    // bundle holding exactly the two marker keys yields null extras; otherwise
                    // both keys are stripped and the rest is kept. For example, {MEDIA_URI,
                    // NULL_BUNDLE_FLAG} gives null, {MEDIA_URI, foo} gives {foo}, and {MEDIA_URI,
                    // NULL_BUNDLE_FLAG, foo} also gives {foo}.
                    if (mediaUri == null) {
                        extras = bundle;
                    }
                    else if (!bundle.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || bundle.size() != 2) {
                        bundle.remove("android.support.v4.media.description.MEDIA_URI");
                        bundle.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        extras = bundle;
                    }
                    // If the extras carried no URI, the URI is read from the description through
                    // MediaUriReader instead.
                    if (mediaUri == null) {
                        mediaUri = MediaUriReader.getMediaUri(description);
                    }
                    final MediaDescriptionCompat compat = new MediaDescriptionCompat(mediaId, title, subtitle, text, iconBitmap, iconUri, extras, mediaUri);
                    // The source description is kept on the compat object alongside the copied
                    // fields.
                    compat.k = description;
                    return compat;
                }
                // A null framework description yields null rather than an empty compat object.
                return null;
            }
            case 15: {
                return new MediaBrowserCompat$MediaItem(parcel);
            }
            case 14: {
                return new MdtaMetadataEntry(parcel);
            }
            case 13: {
                return new InternalFrame(parcel);
            }
            case 12: {
                // A missing IntentSender throws NullPointerException, while the fill-in Intent may
                // be null. Java evaluates arguments left to right, so the two ints are read after
                // the Intent, matching the parcel order.
                final IntentSender sender = (IntentSender)Objects.requireNonNull(parcel.readParcelable(IntentSender.class.getClassLoader()));
                return new IntentSenderRequest(sender, (Intent)parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 11: {
                return new IcyInfo(parcel);
            }
            case 10: {
                return new IcyHeaders(parcel);
            }
            case 9: {
                return new GeobFrame(parcel);
            }
            case 8: {
                return new EventMessage(parcel);
            }
            case 7: {
                // Only a single long is read, and it is passed straight to the constructor.
                return new DateValidatorPointForward(parcel.readLong());
            }
            case 6: {
                return new CommentFrame(parcel);
            }
            case 5: {
                return new ChapterTocFrame(parcel);
            }
            case 4: {
                return new ChapterFrame(parcel);
            }
            case 3: {
                return new BinaryFrame(parcel);
            }
            case 2: {
                // The string is read before the int even though the constructor takes the int
                // first; the locals keep the parcel order. A null string fails the check.
                final String s = Assertions.checkNotNull(parcel.readString());
                final int int1 = parcel.readInt();
                return new AppInfoTable(int1, s);
            }
            case 1: {
                return new ApicFrame(parcel);
            }
            case 0: {
                // The result code comes first, then an int flag. An Intent follows only when the
                // flag is non-zero. For example, a parcel holding -1, 0 gives result code -1 with
                // a null Intent.
                final int int1 = parcel.readInt();
                Intent intent;
                if (parcel.readInt() != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                }
                else {
                    intent = null;
                }
                return new ActivityResult(int1, intent);
            }
        }
    }

    /**
     * Must give the same class per type as createFromParcel, so that the arrays match the created
     * objects.
     */
    @Override
    public final Object[] newArray(final int n) {
        switch (this.type) {
            default: {
                // As in createFromParcel, any type outside 0–28 maps to PrivateCommand.
                return new PrivateCommand[n];
            }
            case 28: {
                return new PrivFrame[n];
            }
            case 27: {
                return new PlaybackStateCompat[n];
            }
            case 26: {
                return new PictureFrame[n];
            }
            // Each array holds n null slots; a negative n makes array creation throw
            // NegativeArraySizeException.
            case 25: {
                return new ParcelableVolumeInfo[n];
            }
            case 24: {
                return new ParcelImpl[n];
            }
            case 23: {
                return new Mp4TimestampData[n];
            }
            case 22: {
                return new Mp4LocationData[n];
            }
            case 21: {
                return new MotionPhotoMetadata[n];
            }
            case 20: {
                return new MlltFrame[n];
            }
            case 19: {
                return new MediaSessionCompat$Token[n];
            }
            case 18: {
                return new MediaSessionCompat$QueueItem[n];
            }
            case 17: {
                return new MediaMetadataCompat[n];
            }
            case 16: {
                return new MediaDescriptionCompat[n];
            }
            case 15: {
                return new MediaBrowserCompat$MediaItem[n];
            }
            case 14: {
                return new MdtaMetadataEntry[n];
            }
            case 13: {
                return new InternalFrame[n];
            }
            case 12: {
                return new IntentSenderRequest[n];
            }
            case 11: {
                return new IcyInfo[n];
            }
            case 10: {
                return new IcyHeaders[n];
            }
            case 9: {
                return new GeobFrame[n];
            }
            case 8: {
                return new EventMessage[n];
            }
            case 7: {
                return new DateValidatorPointForward[n];
            }
            case 6: {
                return new CommentFrame[n];
            }
            case 5: {
                return new ChapterTocFrame[n];
            }
            case 4: {
                return new ChapterFrame[n];
            }
            case 3: {
                return new BinaryFrame[n];
            }
            case 2: {
                return new AppInfoTable[n];
            }
            case 1: {
                return new ApicFrame[n];
            }
            case 0: {
                return new ActivityResult[n];
            }
        }
    }
}
