// Stand-in for the Drive v3 service as the app builds it: the local-folder Drive of bo, kept in the folder that the
// system property "susanin.drive.dir" names, else in "drive" under the app's files dir.
package unnamed;

import java.io.File;
import java.io.IOException;

public class DriveService extends bo {
    public DriveService(Builder builder) {
        super(root(builder));
    }

    private static File root(Builder builder) {
        String dir = System.getProperty("susanin.drive.dir");
        return dir != null ? new File(dir) : new File(builder.credential.context.getFilesDir(), "drive");
    }

    public static final class Builder {
        public final JsonFactoryImpl jsonFactory;
        public final HttpTransportImpl transport;
        public final AccountCredential credential;
        public String applicationName;

        public Builder(JsonFactoryImpl jsonFactory, HttpTransportImpl transport, AccountCredential credential) {
            this.jsonFactory = jsonFactory;
            this.transport = transport;
            this.credential = credential;
        }
    }

    public class Files {
        public class Create extends DriveRequest<DriveFile> {
            public Create(DriveFile meta) {
                super(DriveService.this, "POST", "files", meta, DriveFile.class);
            }

            @Override
            public DriveFile execute() throws IOException {
                return describe(create((or) content, null), new DriveFile());
            }
        }

        /** Uploads new content to the file with the id, and renames it to the name in meta. */
        public class Update extends DriveRequest<DriveFile> {
            public final String fileId;
            public final DriveFile meta;

            public Update(String fileId, DriveFile meta, ByteContent media) {
                super(DriveService.this, "PATCH", "files/{fileId}", media, DriveFile.class);
                this.fileId = fileId;
                this.meta = meta;
            }

            @Override
            public DriveFile execute() throws IOException {
                return describe(update(fileId, meta, (ByteContent) content), new DriveFile());
            }
        }

        /** Deletes the file with the id (files().delete(fileId).execute()). */
        public class Delete {
            public final String fileId;

            public Delete(String fileId) {
                this.fileId = fileId;
            }

            public Void execute() throws IOException {
                File file = fileOf(fileId);
                if (file.exists() && !file.delete()) throw new IOException("Cannot delete " + fileId);
                return null;
            }
        }
    }
}
