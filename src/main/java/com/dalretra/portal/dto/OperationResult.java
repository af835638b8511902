/*
 * Collects per-id outcomes of an operation in three string maps, for failures with their messages,
 * successes, and extra data, and counts as ok only while the failure map is empty.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * bss/bsg/cms相关操作返回对象
 */
public class OperationResult implements Serializable
{

	private static final long serialVersionUID = 97349578234L;
	
	Map<String, String> failed = new HashMap<String, String>(); // Map<Id, errorMessage>	
	Map<String, String> successful = new HashMap<String, String>(); // Map<Id, ?>
	Map<String, String> extra = new HashMap<String, String>();
	
	public boolean isOk(){
		return failed.isEmpty();
	}
	
	public Map<String, String> getFailed() {
		return failed;
	}
	
	public Map<String, String> getSuccessful() {
		return successful;
	}
	
	public Map<String, String> getExtra() {
		return extra;
	}

	public void setSuccessful(HashMap<String, String> successful) {
		this.successful = successful;
	}

	public void setFailed(HashMap<String, String> failed) {
		this.failed = failed;
	}
	
	/**
	 * Adds the other result's entries into these maps; on a shared key the other's value wins, and
	 * a null argument changes nothing.
	 */
	public void merge(OperationResult another) {
		if (another == null) return;
		failed.putAll(another.getFailed());
		successful.putAll(another.getSuccessful());
		extra.putAll(another.getExtra());
	}

}
