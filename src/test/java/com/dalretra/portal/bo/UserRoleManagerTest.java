/*
 * Integration test that times a UserRoleManager role lookup for a fixed phone number and client
 * type, then expects getRoleDetail for the role named default to return null.
 */
package com.dalretra.portal.bo;

import com.dalretra.portal.bo.impl.UserRoleManager;
import com.dalretra.portal.entity.UserRole;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.annotation.Rollback;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit38.AbstractTransactionalJUnit38SpringContextTests;
import org.springframework.test.context.transaction.TransactionConfiguration;

@ContextConfiguration(locations = { "/portalContext.xml" }, inheritLocations = false)
@TransactionConfiguration(transactionManager = "wbscTransactionManager",defaultRollback=true)
public class UserRoleManagerTest extends AbstractTransactionalJUnit38SpringContextTests {

	@Autowired
    private UserRoleManager userRoleManager;
	
	// The qualifier binds the inherited JDBC helpers to the wbscDataSource bean.
	@Autowired
	@Override
	public void setDataSource(@Qualifier("wbscDataSource") DataSource dataSource) {
		super.setDataSource(dataSource);
	}
	
	// Commits instead of rolling back, overriding defaultRollback=true.
	@Rollback(false)
	public void testGetUserRolesFromDb(){
		long time = System.currentTimeMillis();
		List<String> list = userRoleManager.getUserRolesFromDb("13900000000",
			"RIA");
		// Only the getUserRolesFromDb call is timed; getRoleDetail runs after the measurement.
		time = System.currentTimeMillis() -time;
		System.out.println("Get consum time="+time);
		assertNotNull(list);
		UserRole role = userRoleManager.getRoleDetail("default");
		assertNull(role);
	}
	
	
}
