/*
 * Reports upload progress for a multipart body. writeTo wraps the destination stream in a
 * ProgressOutputStream, which forwards each write and then passes the running byte count and the
 * entity's tag to the listener. The count covers everything written, boundaries and part headers
 * included, so it ends at the entity's full length rather than the file size.
 */
package com.selnolia.network;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * A utility class that extends MultipartEntity to provide an upload progress callback.
 */
public class ProgressMultipartEntity extends MultipartEntity {

	public interface ProgressListener {
		void onProgress(String tag, long bytesUploaded);
	}

	public static class ProgressOutputStream extends FilterOutputStream {

		private final ProgressListener listener;
		private long count;

		public ProgressOutputStream(OutputStream out, final ProgressListener listener, String tag) {
			super(out);
			this.listener = listener;
			this.count = 0;
			this.tag = tag;

		}

		private String tag = null;

		@Override
		public void write(int b) throws IOException {
			out.write(b);
			// Single-byte writes add one each, so three of them report 1, 2 and 3.
			listener.onProgress(tag, ++count);
		}

		@Override
		public void write(byte[] buf, int offset, int len) throws IOException {
			out.write(buf, offset, len);
			// The listener gets the running total, not the chunk size: writes of 4096 and then
			// 1000 bytes report 4096 and then 5096.
			count += len;
			listener.onProgress(tag, count);
		}
	}

	private final ProgressListener listener;

	public ProgressMultipartEntity(String tag, final ProgressListener listener) {
		super();
		this.tag = tag;
		this.listener = listener;
	}

	@Override
	public void writeTo(final OutputStream outstream) throws IOException {
		// Each writeTo call wraps the stream afresh with a count of zero, so writing the entity
		// again starts counting from zero.
		super.writeTo(new ProgressOutputStream(outstream, listener, tag));
	}

	private String tag = null;

}
