/*
 * Reports one upload pass: names of uploaded datasets, whether uploads are still pending and the
 * byte count.
 */
package com.talvario.sdk.internal.types;

import java.util.ArrayList;
import java.util.List;

public class UploadResult {
	public final List<String> uploadedDatasets;
	public final boolean havePendingUploads;
	public final long byteCount;

	public UploadResult(List<String> uploadedDatasets, boolean havePendingUploads, long byteCount) {
		// A null list becomes an empty ArrayList, so callers can iterate without a null check; a
		// non-null list is kept by reference.
		this.uploadedDatasets = uploadedDatasets != null ? uploadedDatasets : new ArrayList<>();
		this.havePendingUploads = havePendingUploads;
		this.byteCount = byteCount;
	}

	@Override
	public String toString() {
		// Prints the dataset count, not the names.
		return "UploadResult [havePendingUploads=" + havePendingUploads + ", uploadedCount="
				+ (uploadedDatasets == null ? "null" : uploadedDatasets.size()) + ", byteCount=" + byteCount + "]";
	}
}
