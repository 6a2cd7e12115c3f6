// Stand-in for HttpUtils2's HttpJob: one GET or POST off the main thread, then jobdone(job) raised on the main thread
// in the module that owns the job.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
	public boolean _success;
	private BA ba;
	private byte[] body = new byte[0];

	/**
	 * The name and target are ignored in this stub, and jobdone is raised through the given ba,
	 * whereas HttpUtils2 keeps them as the job's JobName and target module.
	 */
	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		return "";
	}

	public String _download(String link) {
		return send(link, null);
	}

	public String _postfile(String link, String dir, String fileName) {
		return send(link, new java.io.File(dir, fileName));
	}

	private String send(final String link, final java.io.File post) {
		new Thread(() -> {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
				if (post != null) {
					c.setDoOutput(true);
					try (OutputStream out = c.getOutputStream(); InputStream in = new FileInputStream(post)) {
						in.transferTo(out);
					}
				}
				_success = c.getResponseCode() / 100 == 2;
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				try (InputStream in = _success ? c.getInputStream() : c.getErrorStream()) {
					if (in != null)
						in.transferTo(b);
				}
				body = b.toByteArray();
			} catch (Exception e) {
				_success = false;
			}
			ba.raiseEventFromDifferentThread(this, null, 0, "jobdone", true, new Object[] {this});
		}).start();
		return "";
	}

	public String _getstring() {
		return new String(body, StandardCharsets.UTF_8);
	}
}
