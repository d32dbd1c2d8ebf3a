/*
 * DocumentFile for one content Uri: its name and type are queried from the provider on each call,
 * and delete goes through DocumentsContract.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

public final class SafDocumentFile extends DocumentFile
{
	public Uri uri;
	public Context context;

	@Override
	public final Uri getUri()
	{
		return uri;
	}

	@Override
	public final String getName()
	{
		return DocumentQuery.query(context, uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME);
	}

	@Override
	public final boolean isDirectory()
	{
		return DocumentsContract.Document.MIME_TYPE_DIR.equals(DocumentQuery.query(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE));
	}

	@Override
	public final boolean isFile()
	{
		String mimeType = DocumentQuery.query(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE);
		// An empty or missing MIME type counts as neither a file nor a directory.
		return !DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType) && !TextUtils.isEmpty(mimeType);
	}

	@Override
	public final DocumentFile[] listFiles()
	{
		// Listing children is not supported; callers get UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean delete()
	{
		// Any exception from the resolver is swallowed, so delete then reports false instead of
		// throwing.
		boolean result = false;
		try
		{
			result = DocumentsContract.deleteDocument(context.getContentResolver(), uri);
		} catch (Exception ignored)
		{
		}
		return result;
	}

	public SafDocumentFile(Context context, Uri uri)
	{
		this.context = context;
		this.uri = uri;
	}
}
