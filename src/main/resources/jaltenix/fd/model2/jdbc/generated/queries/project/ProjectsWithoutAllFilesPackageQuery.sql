-- partial-deploy projects that have no all-files package (dynamic package without include/exclude filters)
SELECT P.PROJECT_ID AS PROJECT_ID
FROM FD.PROJECT P
WHERE P.PARTIAL_DEPLOYMENTS = 'Y'
AND NOT EXISTS (SELECT 1
                FROM FD.PROJECT_PACKAGE PP
                WHERE PP.PROJECT_ID = P.PROJECT_ID
                AND PP.PACKAGE_TYPE = 'DYNAMIC'
                AND COALESCE(TRIM(PP.INCLUDE_PATH), '') IN ('', '*', '**', '**/*', '/**')
                AND COALESCE(TRIM(PP.EXCLUDE_PATH), '') = '')
