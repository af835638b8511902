/*
 * Integration test that loads the Spring context, binds its JDBC support to the cmsDataSource
 * bean, and calls checkUpdate with a fixed RIA client description, printing the returned status
 * and elapsed time.
 */
package com.dalretra.portal.bo;

import com.dalretra.portal.dto.ClientInfoDto;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.annotation.Rollback;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit38.AbstractTransactionalJUnit38SpringContextTests;
import org.springframework.test.context.transaction.TransactionConfiguration;

@ContextConfiguration(locations = { "/portalContext.xml" }, inheritLocations = false)
@TransactionConfiguration(transactionManager = "cmsTransactionManager",defaultRollback=true)
public class ClientServiceTest extends
		AbstractTransactionalJUnit38SpringContextTests {
	@Autowired
    @Qualifier("clientService")
	private ClientService clientService;
	// The qualifier makes the inherited JDBC helpers use the cmsDataSource bean.
	@Autowired
	@Override
	public void setDataSource(@Qualifier("cmsDataSource") DataSource dataSource) {
		super.setDataSource(dataSource);
	}
	// Commits the test transaction instead of rolling back, overriding defaultRollback=true.
	@Rollback(false)
	public void testGet() throws Exception{
		long time = System.currentTimeMillis();
		ClientInfoDto dto = new ClientInfoDto();
		dto.setVersion("1_0_0");
		dto.setClientType("RIA");
		dto.setPostVersion("00_240x320_440300_31_0");
		// The version uses the underscore form 1_0_0 that the interface describes for one client
		// family.
		dto = clientService.checkUpdate(dto);
		System.out.println("status="+dto.getStatus());
		System.out.println("Get consum time="+(System.currentTimeMillis()-time));
		assertNotNull(dto);
	}
	
	
}
