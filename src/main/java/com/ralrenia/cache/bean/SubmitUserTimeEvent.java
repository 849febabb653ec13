package com.ralrenia.cache.bean;

/** Posted with a usage span in milliseconds; MainActivity reports it to the server in seconds. */
public class SubmitUserTimeEvent {
	private final long startTime;
	private final long endTime;

	public SubmitUserTimeEvent(long startTime, long endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}
}
