-- Webhook provider properties that take their value from a credential (NAME is the provider property name)
SELECT WPP.NAME AS NAME,
	WPP.CREDENTIAL_ID AS CREDENTIAL_ID
FROM FD.WEBHOOK_PROVIDER_PROPERTIES WPP
WHERE WPP.CREDENTIAL_ID IS NOT NULL
