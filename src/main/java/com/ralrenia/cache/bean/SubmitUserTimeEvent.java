package com.ralrenia.cache.bean;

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
