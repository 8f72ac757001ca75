#!/usr/bin/env bash
# Runs example/Example.java against a running gateway stand-in: bash example/run.sh [folder]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/example.classpath -DincludeScope=runtime
java -cp "target/classes:$(cat target/example.classpath)" example/Example.java "${1:-gateway-data}"
