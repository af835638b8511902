/*
 * Declares batch user registration, reporting failures through PortalServiceException instead of a
 * plain Exception.
 */
package com.dalretra.portal.bo;

import com.dalretra.portal.dto.OperationResult;
import com.dalretra.portal.dto.UserMetaData;

import java.util.List;

public interface SupportService {
	public OperationResult batchRegiste(List<UserMetaData> userMetaDataList) throws PortalServiceException;
}
