/*
 * Wraps a ParcelFileDescriptor and an int code so they can cross process boundaries as a
 * safe-parcelable object, with the code written as field 2 and the descriptor as field 3 inside
 * one object header, while reading back is left to the creator in CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class FileDescriptorParcel extends AbstractSafeParcelable {

	public static final Parcelable.Creator<FileDescriptorParcel> CREATOR = new FileDescriptorHolderCreator();

	public final ParcelFileDescriptor fileDescriptor;
	public final int code;

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
		SafeParcelWriter.writeInt(parcel, 2, this.code);
		// Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which lets the descriptor close its
		// own copy once it has been written.
		SafeParcelWriter.writeParcelable(parcel, 3, this.fileDescriptor, flags | 1);
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}

	public FileDescriptorParcel(int code, ParcelFileDescriptor fileDescriptor) {
		super();
        this.code = code;
        this.fileDescriptor = fileDescriptor;
    }
}
