/*
 * Stand-in: the NFC field of a phone in reader mode with one physical transit card held to it.
 * A Robolectric shadow of android.nfc.tech.IsoDep (register it with @Config(shadows=...)): every
 * IsoDep the library builds from the Tag (IsoDep.get(tag) in CardReaderCallBack) talks to the
 * TransitCard placed in the field; with no card there, transceive throws TagLostException as
 * the platform does when the card is taken away. connect/isConnected/close/setTimeout stay
 * Robolectric's own (ShadowIsoDep, ShadowBasicTagTechnology).
 */
package standin.card;

import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(IsoDep.class)
public class ShadowCardIsoDep extends ShadowIsoDep {

    /** android.nfc.tech.TagTechnology.ISO_DEP */
    private static final int ISO_DEP = 3;

    private static TransitCard inField;

    /** Holds the card to the reader; returns the Tag the platform hands to a ReaderCallback. */
    public static Tag place(TransitCard card) {
        inField = card;
        return ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[] {4, 1, 2, 3}),
                ClassParameter.from(int[].class, new int[] {ISO_DEP}),
                ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}),
                ClassParameter.from(long.class, 0L));
    }

    @Implementation
    @Override
    protected byte[] transceive(byte[] data) throws IOException {
        TransitCard card = inField;
        if (card == null) {
            throw new TagLostException("Tag was lost.");
        }
        return card.transceive(data);
    }
}
