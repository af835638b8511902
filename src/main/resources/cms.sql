CREATE TABLE IF NOT EXISTS client_version (
	clientType VARCHAR(32) NOT NULL,
	version VARCHAR(32) NOT NULL,
	upgradeUrl VARCHAR(255),
	forceUpdate BOOLEAN DEFAULT FALSE NOT NULL,
	PRIMARY KEY (clientType, version)
);
