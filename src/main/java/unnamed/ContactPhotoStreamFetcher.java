/*
 * Opens an InputStream for a content Uri, reading contact photos through the contacts provider and
 * other Uris through the ContentResolver. openData calls resolveStream, which uses the code from
 * the static UriMatcher in one of three ways: it opens a photo directly, resolves a lookup Uri to
 * a contact first, or falls back to openInputStream. A null stream becomes a
 * FileNotFoundException, and close releases the stream it is given.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ContactPhotoStreamFetcher extends ContentUriLoader<InputStream> {
    private static final UriMatcher uriMatcher;

    static {
        // Uris that match no entry get code -1, which resolveStream sends to the default branch.
        uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI(StringDecoder2.decode(""), StringDecoder2.decode(""), 1);
        uriMatcher.addURI(StringDecoder2.decode(""), StringDecoder2.decode(""), 1);
        uriMatcher.addURI(StringDecoder2.decode(""), StringDecoder2.decode(""), 2);
        uriMatcher.addURI(StringDecoder2.decode(""), StringDecoder2.decode(""), 3);
        uriMatcher.addURI(StringDecoder2.decode(""), StringDecoder2.decode(""), 4);
        uriMatcher.addURI(StringDecoder2.decode(""), StringDecoder2.decode(""), 5);
    }

    public ContactPhotoStreamFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    private InputStream resolveStream(Uri uri, ContentResolver resolver) throws FileNotFoundException {
        // Codes 2 and 4 have no case of their own. Like -1, they go to openInputStream.
        switch (uriMatcher.match(uri)) {
            case 3:
                return openContactPhoto(resolver, uri);
            case 1:
            case 5:
                // lookupContact returns null when no contact matches, so the check below reports a
                // missing file instead of passing null on.
                Uri contactUri = ContactsContract.Contacts.lookupContact(resolver, uri);
                if (contactUri == null) {
                    throw new FileNotFoundException(StringDecoder2.decode(""));
                }
                return openContactPhoto(resolver, contactUri);
            default:
                return resolver.openInputStream(uri);
        }
    }

    private InputStream openContactPhoto(ContentResolver resolver, Uri uri) {
        // The true flag asks for the high-resolution photo when one exists. The call returns null
        // when the contact has no photo, and openData catches that null.
        return ContactsContract.Contacts.openContactPhotoInputStream(resolver, uri, true);
    }

    @Override
    protected void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    @NonNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    protected InputStream openData(Uri uri, ContentResolver resolver) throws FileNotFoundException {
        InputStream stream = resolveStream(uri, resolver);
        if (stream != null) {
            return stream;
        }
        throw new FileNotFoundException(StringDecoder2.decode("") + uri);
    }
}
