#!/bin/bash
# Some POMs (KMP root modules, material, hilt...) name AAR dependencies without <type>aar</type>,
# so Maven asks for a .jar that does not exist. For each such g:a:v this installs the AAR's
# classes.jar as g:a:v:jar into the local repository. Idempotent; run before `mvn`.
set -euo pipefail
cd "$(dirname "$0")/.."
REPO="${M2_REPO:-$HOME/.m2/repository}"
for pass in 1 2 3 4 5 6; do
  out=$(mvn -B dependency:resolve -DincludeScope=test 2>&1 || true)
  grep -q 'BUILD SUCCESS' <<<"$out" && { echo "aar-jars: all dependencies resolve"; exit 0; }
  missing=$(grep -E '^\[ERROR\] Failed to execute' <<<"$out" | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.+-]+' | sort -u || true)
  [ -z "$missing" ] && break
  echo "aar-jars pass $pass: $(echo $missing | wc -w) AARs named as jar"
  echo "$missing" | xargs -P 8 -I{} bash -c '
    IFS=: read g a t v <<<"{}"
    mvn -B -q dependency:get -U -Dtransitive=false -Dartifact=$g:$a:$v:aar >/dev/null 2>&1 || { echo "  no aar for {}"; exit 0; }
    d="'$REPO'/${g//.//}/$a/$v"
    unzip -p "$d/$a-$v.aar" classes.jar > "$d/$a-$v.jar"
    grep -q "^$a-$v.jar>=" "$d/_remote.repositories" 2>/dev/null || echo "$a-$v.jar>=" >> "$d/_remote.repositories"'
done
echo "aar-jars: still unresolved"; mvn -B dependency:resolve -DincludeScope=test 2>&1 | grep ERROR | head -5; exit 1
